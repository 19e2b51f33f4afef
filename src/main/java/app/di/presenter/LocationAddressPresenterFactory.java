/*
 * Produces LocationAddressPresenter objects. get() builds each one from an AddressQueryModel and
 * an AddressView, then passes it with the error handler, Application, ImageLoader and AppManager
 * to the four static inject methods of LocationAddressPresenterInjector. The constructor only
 * records the providers, so no dependency is resolved until a presenter is requested.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.AddressQueryModel;
import app.contract.AddressView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.LocationAddressPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocationAddressPresenterFactory implements Factory<LocationAddressPresenter> {
  /**
   * Public final and assigned once; model and view go to the presenter constructor, the other four
   * go to the inject calls.
   */
  public final Provider<AddressQueryModel> modelProvider;

  public final Provider<AddressView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public LocationAddressPresenterFactory(
      Provider<AddressQueryModel> modelProvider,
      Provider<AddressView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Stores the providers without calling get() on any of them.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LocationAddressPresenter get() {
    // Model and view are resolved in that order. The four inject calls below happen only after
    // construction, so the presenter constructor cannot see those values from this factory.
    LocationAddressPresenter instance =
        new LocationAddressPresenter(modelProvider.get(), viewProvider.get());
    LocationAddressPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LocationAddressPresenterInjector.injectApplication(instance, applicationProvider.get());
    LocationAddressPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LocationAddressPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // A new presenter each call; whether its dependencies are shared is decided by the providers
    // supplied.
    return instance;
  }

  public static LocationAddressPresenterFactory create(
      Provider<AddressQueryModel> modelProvider,
      Provider<AddressView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static shortcut matching the constructor's parameter order.
    return new LocationAddressPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
