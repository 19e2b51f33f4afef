/*
 * Writes the four shared services into a DeregisterPresenter's rxErrorHandler, application,
 * imageLoader and appManager fields, each through its own static method.
 * DeregisterPresenterFactory calls these right after it constructs the presenter. injectMembers
 * leaves the instance unchanged.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.DeregisterPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeregisterPresenterInjector implements MembersInjector<DeregisterPresenter> {
  @Override
  public void injectMembers(DeregisterPresenter instance) {
    // Fields are set by the presenter factory through the static methods below.
  }

  public static void injectErrorHandler(DeregisterPresenter instance,
      RxErrorHandler errorHandler) {
    // There is no null check, so whatever value is passed, including null, replaces the field.
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(DeregisterPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DeregisterPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DeregisterPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
