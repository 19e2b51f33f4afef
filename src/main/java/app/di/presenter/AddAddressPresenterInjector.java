package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.AddAddressPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Called by AddAddressPresenterFactory after construction. Fields are overwritten without null
 * checks, and the error handler goes into errorHandler.
 */
public final class AddAddressPresenterInjector implements b_2<AddAddressPresenter> {
  public static void injectErrorHandler(
      AddAddressPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      AddAddressPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      AddAddressPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      AddAddressPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
