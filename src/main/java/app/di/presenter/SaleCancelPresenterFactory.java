/*
 * Creates SaleCancelPresenter objects from a SaleItemQueryModel and a SaleItemPageView. It then
 * attaches the error handler, Application, ImageLoader and AppManager through the static setters
 * of SaleCancelPresenterMembersInjector, which write the fields errorHandler, mApplication,
 * mImageLoader and appManager. The providers stored by the constructor are resolved only when
 * get() is called.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.SaleItemQueryModel;
import app.contract.SaleItemPageView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SaleCancelPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleCancelPresenterFactory implements Factory<SaleCancelPresenter> {
  /**
   * Public final providers assigned once; two go to the presenter constructor and four go to the
   * setters.
   */
  public final Provider<SaleItemQueryModel> modelProvider;

  public final Provider<SaleItemPageView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public SaleCancelPresenterFactory(
      Provider<SaleItemQueryModel> modelProvider,
      Provider<SaleItemPageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Just stores the providers; no get() call happens here.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SaleCancelPresenter get() {
    // The constructor receives model and view. The four setters run after it returns, so those
    // fields are filled only once construction has finished.
    SaleCancelPresenter instance = new SaleCancelPresenter(modelProvider.get(), viewProvider.get());
    SaleCancelPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SaleCancelPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SaleCancelPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SaleCancelPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // One new presenter per call, and each provider is queried exactly once.
    return instance;
  }

  public static SaleCancelPresenterFactory create(
      Provider<SaleItemQueryModel> modelProvider,
      Provider<SaleItemPageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static counterpart of the constructor with identical parameters.
    return new SaleCancelPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
