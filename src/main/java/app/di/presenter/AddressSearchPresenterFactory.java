/*
 * Builds AddressSearchPresenter objects for the dependency graph. get() constructs one from a
 * LoginModel2 and an EmptyView, then fills its error handler, Application, ImageLoader and
 * AppManager through the static setters of AddressSearchPresenterMembersInjector. The six
 * providers are fixed at construction and read only inside get(), so no dependency is fetched
 * until a presenter is requested.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.LoginModel2;
import app.contract.EmptyView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.AddressSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressSearchPresenterFactory implements Factory<AddressSearchPresenter> {
  /**
   * Public final providers, assigned once by the constructor and never replaced; the first two
   * feed the presenter constructor and the other four feed the setter calls.
   */
  public final Provider<LoginModel2> modelProvider;

  public final Provider<EmptyView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public AddressSearchPresenterFactory(
      Provider<LoginModel2> modelProvider,
      Provider<EmptyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only stores the providers and calls none of them, so creating the factory creates no
    // dependency.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AddressSearchPresenter get() {
    // Model and view are resolved in that order and passed to the constructor. The four setters
    // below run only after the constructor returns, so the presenter constructor cannot rely on
    // this factory having set those fields.
    AddressSearchPresenter instance = new AddressSearchPresenter(modelProvider.get(), viewProvider.get());
    AddressSearchPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddressSearchPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AddressSearchPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddressSearchPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Each call builds a new presenter and calls get() once on every one of the six providers.
    return instance;
  }

  /**
   * Static shortcut for the constructor; it adds no checks or caching.
   */
  public static AddressSearchPresenterFactory create(
      Provider<LoginModel2> modelProvider,
      Provider<EmptyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddressSearchPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
