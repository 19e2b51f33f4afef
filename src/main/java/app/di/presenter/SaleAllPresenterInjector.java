package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SaleAllPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns each dependency to a SaleAllPresenter field without validation. A second call simply
 * replaces the earlier value. The error handler field here is errorHandler.
 */
public final class SaleAllPresenterInjector implements b_2<SaleAllPresenter> {
  public static void injectErrorHandler(
      SaleAllPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      SaleAllPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      SaleAllPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      SaleAllPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
