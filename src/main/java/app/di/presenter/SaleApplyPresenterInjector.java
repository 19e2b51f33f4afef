package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SaleApplyPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Used by SaleApplyPresenterFactory after construction. Each setter overwrites a single field
 * without validation, and the error handler field here is errorHandler.
 */
public final class SaleApplyPresenterInjector implements b_2<SaleApplyPresenter> {
  public static void injectErrorHandler(
      SaleApplyPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      SaleApplyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      SaleApplyPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      SaleApplyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
