package app.di.presenter;

import android.app.Application;

import app.contract.CustomerModel2;
import app.contract.CustomerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CustomerPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new CustomerPresenter on every get() call from a CustomerModel2 and a CustomerView.
 * Four framework services are then set on its fields.
 */
public final class CustomerPresenterFactory implements b_2<CustomerPresenter> {
  public final a_2<CustomerModel2> modelProvider;

  public final a_2<CustomerView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public CustomerPresenterFactory(
      a_2<CustomerModel2> modelProvider,
      a_2<CustomerView> viewProvider,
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
  public CustomerPresenter get() {
    // Every provider is called again on each get(). The four fields below are set after the
    // constructor returns, so the constructor must not read them.
    CustomerPresenter instance = new CustomerPresenter(modelProvider.get(), viewProvider.get());
    // This injector names the method injectRxErrorHandler, not injectErrorHandler.
    CustomerPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    CustomerPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CustomerPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CustomerPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static CustomerPresenterFactory create(
      a_2<CustomerModel2> modelProvider,
      a_2<CustomerView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new CustomerPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
