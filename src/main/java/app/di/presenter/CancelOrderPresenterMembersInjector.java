package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CancelOrderPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct field setters. A null instance throws, a null value is stored, and each call overwrites.
 */
public final class CancelOrderPresenterMembersInjector implements b_2<CancelOrderPresenter> {
  /**
   * CancelOrderPresenter is in another package, so these fields must stay public.
   */
  public static void injectErrorHandler(CancelOrderPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CancelOrderPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CancelOrderPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CancelOrderPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
