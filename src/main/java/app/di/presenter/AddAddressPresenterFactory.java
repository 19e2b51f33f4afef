/*
 * Builds a wired AddAddressPresenter each time get() is called. The model and view providers feed
 * its constructor, then the error handler, application, image loader and app manager are written
 * into its fields through the static setters of AddAddressPresenterInjector. The six providers are
 * fixed when the factory is made and are read only inside get(), so every call asks each of them
 * again.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.AddAddressPresenter;

import dagger.internal.Factory;

import app.contract.AddressModel;
import app.contract.OrderRefreshView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddAddressPresenterFactory implements Factory<AddAddressPresenter> {
  @Override
  public AddAddressPresenter get() {
    // The constructor runs before any setter below, so it cannot see the four values that are set
    // afterwards.
    AddAddressPresenter instance =
        new AddAddressPresenter(modelProvider.get(), viewProvider.get());
    // The setters run in a fixed order; if a provider throws, the half-built presenter is dropped
    // and the providers after it are never asked.
    AddAddressPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddAddressPresenterInjector.injectApplication(instance, applicationProvider.get());
    AddAddressPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddAddressPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor. Nothing is checked here, so a null provider only fails with a
   * NullPointerException once get() dereferences it.
   */
  public static AddAddressPresenterFactory create(
      Provider<AddressModel> modelProvider,
      Provider<OrderRefreshView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddAddressPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Final, so the providers a factory uses never change after construction.
   */
  public final Provider<AddressModel> modelProvider;
  public final Provider<OrderRefreshView> viewProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;

  public AddAddressPresenterFactory(
      Provider<AddressModel> modelProvider,
      Provider<OrderRefreshView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }
}
