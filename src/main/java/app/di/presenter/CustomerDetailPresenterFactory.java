/*
 * Builds a CustomerDetailPresenter on every get(). A CustomerDetailModel2 and a CustomerDetailView
 * from their providers go to the constructor, then the error handler, application, image loader
 * and app manager are passed one by one to static methods of
 * CustomerDetailPresenterMembersInjector. The six providers are set once when the factory is made
 * and read again on every call, so the factory keeps no presenter or value between calls.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CustomerDetailPresenter;

import dagger.internal.Factory;

import app.contract.CustomerDetailModel2;
import app.contract.CustomerDetailView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomerDetailPresenterFactory implements Factory<CustomerDetailPresenter> {
  @Override
  public CustomerDetailPresenter get() {
    // The constructor finishes before any of the four later values is handed over, so it cannot
    // depend on them.
    CustomerDetailPresenter instance =
        new CustomerDetailPresenter(modelProvider.get(), viewProvider.get());
    // Values are fetched and passed in a fixed order, error handler first; if a provider throws,
    // get() ends and the later providers are not asked.
    CustomerDetailPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    CustomerDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CustomerDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CustomerDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same effect as the constructor. No argument is checked, so a null provider fails only when
   * get() dereferences it.
   */
  public static CustomerDetailPresenterFactory create(
      Provider<CustomerDetailModel2> modelProvider,
      Provider<CustomerDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CustomerDetailPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public final Provider<CustomerDetailModel2> modelProvider;
  public final Provider<CustomerDetailView> viewProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;

  public CustomerDetailPresenterFactory(
      Provider<CustomerDetailModel2> modelProvider,
      Provider<CustomerDetailView> viewProvider,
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
