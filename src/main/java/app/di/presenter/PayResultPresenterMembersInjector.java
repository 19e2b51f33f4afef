package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.PayResultPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Unchecked field setters. Repeated calls overwrite the value, and a null instance throws.
 */
public final class PayResultPresenterMembersInjector implements b_2<PayResultPresenter> {
  /**
   * The cross-package access requires PayResultPresenter to keep these fields public.
   */
  public static void injectErrorHandler(PayResultPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PayResultPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PayResultPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PayResultPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
