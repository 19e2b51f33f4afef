package app.di.presenter;

import android.app.Application;

import app.contract.AddressQueryModel;
import app.contract.AddressView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.LocationAddressPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new LocationAddressPresenter on every get() call from an AddressQueryModel and an
 * AddressView. Four framework services are then set on its fields.
 */
public final class LocationAddressPresenterFactory implements b_2<LocationAddressPresenter> {
  public final a_2<AddressQueryModel> modelProvider;

  public final a_2<AddressView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public LocationAddressPresenterFactory(
      a_2<AddressQueryModel> modelProvider,
      a_2<AddressView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    // The providers are only stored here and none is called, so nothing is built until get() runs.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LocationAddressPresenter get() {
    // Every provider is called again on each get(). The four fields below are set after the
    // constructor returns, so the constructor must not read them.
    LocationAddressPresenter instance =
        new LocationAddressPresenter(modelProvider.get(), viewProvider.get());
    // This injector names the method injectRxErrorHandler, not injectErrorHandler.
    LocationAddressPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    LocationAddressPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LocationAddressPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LocationAddressPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static LocationAddressPresenterFactory create(
      a_2<AddressQueryModel> modelProvider,
      a_2<AddressView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new LocationAddressPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
