/*
 * Sets the four framework fields of an AddAddressPresenter that already exists. injectMembers asks
 * each stored provider for one value and passes it to the matching static setter. The setters are
 * static, so AddAddressPresenterFactory calls them directly on a presenter it has just
 * constructed.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.AddAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddAddressPresenterInjector implements MembersInjector<AddAddressPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public AddAddressPresenterInjector(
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
   * A second call asks every provider again and overwrites all four fields; if one provider
   * throws, the fields after it keep their earlier values.
   */
  @Override
  public void injectMembers(AddAddressPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * A plain field write with no null check, so null is stored as given. The field must stay
   * public, since the presenter lives in another package.
   */
  public static void injectErrorHandler(
      AddAddressPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(
      AddAddressPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(
      AddAddressPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(
      AddAddressPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
