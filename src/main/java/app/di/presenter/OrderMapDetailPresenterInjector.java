/*
 * Stores the four framework services in an OrderMapDetailPresenter, one static method each. The
 * error handler goes in exceptionHandler and the rest in application, imageLoader and appManager.
 * OrderMapDetailPresenterFactory calls these after construction, and injectMembers leaves the
 * instance untouched.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderMapDetailPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderMapDetailPresenterInjector implements MembersInjector<OrderMapDetailPresenter> {
  @Override
  public void injectMembers(OrderMapDetailPresenter instance) {
    // Fields are set by the presenter factory through the static methods below.
  }

  public static void injectErrorHandler(OrderMapDetailPresenter instance,
      RxErrorHandler errorHandler) {
    // Any value, including null, replaces the current field without checks.
    instance.exceptionHandler = errorHandler;
  }

  public static void injectApplication(OrderMapDetailPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(OrderMapDetailPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(OrderMapDetailPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
