package app.di.presenter;

import android.app.Application;

import app.contract.SaleItemQueryModel;
import app.contract.SaleItemPageView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SaleCancelPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new SaleCancelPresenter on every get() call from a SaleItemQueryModel and a
 * SaleItemPageView. Four framework services are then set on its fields.
 */
public final class SaleCancelPresenterFactory implements b_2<SaleCancelPresenter> {
  public final a_2<SaleItemQueryModel> modelProvider;

  public final a_2<SaleItemPageView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public SaleCancelPresenterFactory(
      a_2<SaleItemQueryModel> modelProvider,
      a_2<SaleItemPageView> viewProvider,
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
  public SaleCancelPresenter get() {
    // Every provider is called again on each get(). Only the model and view reach the constructor;
    // the other four fields are set after it returns, so the constructor must not read them.
    SaleCancelPresenter instance = new SaleCancelPresenter(modelProvider.get(), viewProvider.get());
    SaleCancelPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SaleCancelPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SaleCancelPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SaleCancelPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static SaleCancelPresenterFactory create(
      a_2<SaleItemQueryModel> modelProvider,
      a_2<SaleItemPageView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    // Same as the constructor; it adds no checks and no caching.
    return new SaleCancelPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
