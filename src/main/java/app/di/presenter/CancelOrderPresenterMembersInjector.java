/*
 * Sets four fields on an already constructed CancelOrderPresenter. injectMembers pulls a value
 * from each provider held since construction and routes it through a public static setter, which
 * assigns the presenter field directly. CancelOrderPresenterFactory calls the same setters, so a
 * change to a field name belongs in those setters alone.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CancelOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CancelOrderPresenterMembersInjector implements MembersInjector<CancelOrderPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are kept as passed in; none is called until injectMembers runs.
   */
  public CancelOrderPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call fetches fresh values from the providers and overwrites whatever the four fields held
   * before, so calling it twice replaces earlier values. A failing provider leaves the fields
   * after it untouched.
   */
  @Override
  public void injectMembers(CancelOrderPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(CancelOrderPresenter instance,
      RxErrorHandler errorHandler) {
    // The presenter is in another package, so this direct write needs a public field.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(CancelOrderPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(CancelOrderPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(CancelOrderPresenter instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
