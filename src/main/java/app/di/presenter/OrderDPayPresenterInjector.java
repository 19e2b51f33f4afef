package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDPayPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Called by OrderDPayPresenterFactory once the presenter exists. There are no null checks. The
 * error handler goes into exceptionHandler, a name shared with OrderDEvaluatePresenter.
 */
public final class OrderDPayPresenterInjector implements b_2<OrderDPayPresenter> {
  public static void injectErrorHandler(
      OrderDPayPresenter instance, RxErrorHandler errorHandler) {
    instance.exceptionHandler = errorHandler;
  }

  public static void injectApplication(
      OrderDPayPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      OrderDPayPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(OrderDPayPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
