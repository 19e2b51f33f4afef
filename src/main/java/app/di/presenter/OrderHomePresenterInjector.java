/*
 * Assigns the four framework services to an OrderHomePresenter, one static method each. The error
 * handler goes into its exceptionHandler field, and the application, image loader and app manager
 * go into fields of the same names. injectMembers changes nothing, so from this class only the
 * static methods fill these fields.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderHomePresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderHomePresenterInjector implements MembersInjector<OrderHomePresenter> {
  @Override
  public void injectMembers(OrderHomePresenter instance) {
    // Fields are set by the presenter factory through the static methods below.
  }

  public static void injectErrorHandler(OrderHomePresenter instance,
      RxErrorHandler errorHandler) {
    // This field write has no checks; null is stored as given.
    instance.exceptionHandler = errorHandler;
  }

  public static void injectApplication(OrderHomePresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(OrderHomePresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(OrderHomePresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
