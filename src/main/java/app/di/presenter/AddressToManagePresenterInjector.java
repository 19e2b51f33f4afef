/*
 * Writes four shared framework services into an AddressToManagePresenter's fields, one static
 * method per field, for a factory to call after the presenter's constructor has run. injectMembers
 * does nothing, so none of these fields are set unless the static methods are called.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.AddressToManagePresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressToManagePresenterInjector implements MembersInjector<AddressToManagePresenter> {
  @Override
  public void injectMembers(AddressToManagePresenter instance) {
    // Fields are set by the presenter factory through the static methods below.
  }

  public static void injectErrorHandler(AddressToManagePresenter instance,
      RxErrorHandler errorHandler) {
    // This is a plain field write with no null check, so a null handler is stored as it is.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(AddressToManagePresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(AddressToManagePresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(AddressToManagePresenter instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
