/*
 * Sets a LoginPresenter's mErrorHandler, mApplication, mImageLoader and mAppManager fields, one
 * static method each. LoginPresenterFactory calls these immediately after the presenter is
 * constructed. injectMembers performs no assignment.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterInjector implements MembersInjector<LoginPresenter> {
  @Override
  public void injectMembers(LoginPresenter instance) {
    // Fields are set by the presenter factory through the static methods below.
  }

  public static void injectErrorHandler(LoginPresenter instance,
      RxErrorHandler errorHandler) {
    // The value is stored without any check, so a null handler stays null in the presenter.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(LoginPresenter instance,
      Application application) {
    // Calling any of these methods again simply overwrites the earlier value.
    instance.mApplication = application;
  }

  public static void injectImageLoader(LoginPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(LoginPresenter instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
