package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDEvaluatePresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static field setters for OrderDEvaluatePresenter, stored unchecked.
 */
public final class OrderDEvaluatePresenterInjector
    implements b_2<OrderDEvaluatePresenter> {
  /**
   * The error handler is written to exceptionHandler, so renaming that presenter field means
   * changing this assignment too.
   */
  public static void injectErrorHandler(
      OrderDEvaluatePresenter instance, RxErrorHandler errorHandler) {
    instance.exceptionHandler = errorHandler;
  }

  public static void injectApplication(
      OrderDEvaluatePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      OrderDEvaluatePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      OrderDEvaluatePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
