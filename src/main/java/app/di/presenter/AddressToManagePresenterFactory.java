/*
 * Produces AddressToManagePresenter objects. get() builds the presenter from an AddressSaveModel
 * and an AddressToView, then passes it, along with the error handler, Application, ImageLoader and
 * AppManager, to the four static inject methods of AddressToManagePresenterInjector. Providers are
 * stored by the constructor and resolved only inside get(), so the factory can exist before any of
 * its dependencies have been created.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.AddressSaveModel;
import app.contract.AddressToView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.AddressToManagePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressToManagePresenterFactory implements Factory<AddressToManagePresenter> {
  /**
   * Six public final providers set once in the constructor; model and view go to the presenter
   * constructor, the rest go to the inject calls.
   */
  public final Provider<AddressSaveModel> modelProvider;

  public final Provider<AddressToView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public AddressToManagePresenterFactory(
      Provider<AddressSaveModel> modelProvider,
      Provider<AddressToView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Stores references only; create() passes its arguments in this same order.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AddressToManagePresenter get() {
    // The constructor receives only model and view. The other four values are attached afterward,
    // so this factory does not make them available inside the constructor.
    AddressToManagePresenter instance =
        new AddressToManagePresenter(modelProvider.get(), viewProvider.get());
    AddressToManagePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddressToManagePresenterInjector.injectApplication(instance, applicationProvider.get());
    AddressToManagePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddressToManagePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // A fresh presenter on each call. Whether its dependencies are shared between presenters
    // depends on the providers that were passed in.
    return instance;
  }

  public static AddressToManagePresenterFactory create(
      Provider<AddressSaveModel> modelProvider,
      Provider<AddressToView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static shortcut for the constructor with identical parameters and no extra logic.
    return new AddressToManagePresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
