/*
 * Assigns the four framework services to a VipCardPresenter's errorHandler, application,
 * imageLoader and appManager fields, one static method each. VipCardPresenterFactory calls these
 * right after construction. injectMembers changes nothing.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.VipCardPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipCardPresenterInjector implements MembersInjector<VipCardPresenter> {
  @Override
  public void injectMembers(VipCardPresenter instance) {
    // Fields are set by the presenter factory through the static methods below.
  }

  public static void injectErrorHandler(VipCardPresenter instance,
      RxErrorHandler errorHandler) {
    // This is a plain field write with no check. Null is stored as given, and a repeated call
    // overwrites the earlier value.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(VipCardPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(VipCardPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(VipCardPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
