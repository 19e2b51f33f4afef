package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CreateOrderPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Used by CreateOrderPresenterFactory after construction. Each setter overwrites one field without
 * checks, and the error handler lands in rxErrorHandler.
 */
public final class CreateOrderPresenterInjector implements b_2<CreateOrderPresenter> {
  public static void injectErrorHandler(
      CreateOrderPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(
      CreateOrderPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      CreateOrderPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      CreateOrderPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
