package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CouponUsePresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes each dependency straight into a CouponUsePresenter field with no checks, so null is
 * stored as given. The error handler goes into the field named rxErrorHandler.
 */
public final class CouponUsePresenterInjector implements b_2<CouponUsePresenter> {
  public static void injectErrorHandler(
      CouponUsePresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(
      CouponUsePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      CouponUsePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      CouponUsePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
