/*
 * Sets the error handler, application, image loader and app manager on a BindCardPresenter by
 * direct field assignment, one static method per field. BindCardPresenterFactory calls these right
 * after construction, and injectMembers itself changes nothing.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.BindCardPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindCardPresenterInjector implements MembersInjector<BindCardPresenter> {
  @Override
  public void injectMembers(BindCardPresenter instance) {
    // Fields are set by the presenter factory through the static methods below.
  }

  public static void injectErrorHandler(BindCardPresenter instance,
      RxErrorHandler errorHandler) {
    // These writes need the presenter's fields to be reachable from this package, so narrowing
    // their access breaks all four methods.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(BindCardPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BindCardPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BindCardPresenter instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
