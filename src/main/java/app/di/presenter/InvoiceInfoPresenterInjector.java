package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.InvoiceInfoPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Called by InvoiceInfoPresenterFactory after construction. Values are stored unchecked. The error
 * handler field for this presenter is errorHandler, not rxErrorHandler.
 */
public final class InvoiceInfoPresenterInjector implements b_2<InvoiceInfoPresenter> {
  public static void injectErrorHandler(
      InvoiceInfoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      InvoiceInfoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      InvoiceInfoPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      InvoiceInfoPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
