package app.di.presenter;

import android.app.Application;

import app.contract.LoginModel2;
import app.contract.EmptyView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.AddressSearchPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new AddressSearchPresenter on every get() call from a LoginModel2 and an EmptyView.
 * Four framework services are then set on its fields.
 */
public final class AddressSearchPresenterFactory implements b_2<AddressSearchPresenter> {
  public final a_2<LoginModel2> modelProvider;

  public final a_2<EmptyView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public AddressSearchPresenterFactory(
      a_2<LoginModel2> modelProvider,
      a_2<EmptyView> viewProvider,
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
  public AddressSearchPresenter get() {
    // Every provider is called again on each get(). Only the model and view reach the constructor;
    // the other four fields are set after it returns, so the constructor must not read them.
    AddressSearchPresenter instance = new AddressSearchPresenter(modelProvider.get(), viewProvider.get());
    AddressSearchPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddressSearchPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AddressSearchPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddressSearchPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static AddressSearchPresenterFactory create(
      a_2<LoginModel2> modelProvider,
      a_2<EmptyView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    // Same as the constructor; it adds no checks and no caching.
    return new AddressSearchPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
