package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.ShopOrderListPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for ShopOrderListPresenter, called by ShopOrderListPresenterFactory right after
 * construction. Values are stored without null checks, and the error handler goes to
 * rxErrorHandler.
 */
public final class ShopOrderListPresenterInjector
    implements b_2<ShopOrderListPresenter> {
  public static void injectErrorHandler(
      ShopOrderListPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(
      ShopOrderListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      ShopOrderListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      ShopOrderListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
