/*
 * Assigns four framework services to a CustomerPresenter's rxErrorHandler, application,
 * imageLoader and appManager fields, one static method per field, with no checks on the values.
 * injectMembers does no work, so callers must use the static methods.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CustomerPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomerPresenterInjector implements MembersInjector<CustomerPresenter> {
  @Override
  public void injectMembers(CustomerPresenter instance) {
    // Fields are set by the presenter factory through the static methods below.
  }

  public static void injectErrorHandler(CustomerPresenter instance,
      RxErrorHandler errorHandler) {
    // A null argument is stored unchanged, and a second call overwrites the earlier handler.
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(CustomerPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CustomerPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CustomerPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
