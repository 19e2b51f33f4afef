package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.ShopMapPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write ShopMapPresenter's fields directly. Nothing is checked, so a null
 * argument is stored as is. The error handler goes into rxErrorHandler.
 */
public final class ShopMapPresenterInjector implements b_2<ShopMapPresenter> {
  public static void injectErrorHandler(
      ShopMapPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(
      ShopMapPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      ShopMapPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      ShopMapPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
