package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.IntegralPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each method overwrites one IntegralPresenter field with no null check. Unlike some sibling
 * presenters, the error handler field here is errorHandler, not rxErrorHandler.
 */
public final class IntegralPresenterInjector implements b_2<IntegralPresenter> {
  public static void injectErrorHandler(
      IntegralPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      IntegralPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      IntegralPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      IntegralPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
