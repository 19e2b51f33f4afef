package app.di.presenter;

import android.app.Application;

import app.contract.AddressSaveModel;
import app.contract.AddressToView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.AddressToManagePresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new AddressToManagePresenter on every get() call from an AddressSaveModel and an
 * AddressToView. Four framework services are then set on its fields.
 */
public final class AddressToManagePresenterFactory implements b_2<AddressToManagePresenter> {
  public final a_2<AddressSaveModel> modelProvider;

  public final a_2<AddressToView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public AddressToManagePresenterFactory(
      a_2<AddressSaveModel> modelProvider,
      a_2<AddressToView> viewProvider,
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
  public AddressToManagePresenter get() {
    // Every provider is called again on each get(). The four fields below are set after the
    // constructor returns, so the constructor must not read them.
    AddressToManagePresenter instance =
        new AddressToManagePresenter(modelProvider.get(), viewProvider.get());
    // This injector names the method injectRxErrorHandler, not injectErrorHandler.
    AddressToManagePresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    AddressToManagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AddressToManagePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddressToManagePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static AddressToManagePresenterFactory create(
      a_2<AddressSaveModel> modelProvider,
      a_2<AddressToView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new AddressToManagePresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
