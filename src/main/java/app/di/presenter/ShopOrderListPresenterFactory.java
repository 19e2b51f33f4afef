/*
 * Builds a new ShopOrderListPresenter on every get(). An EmptyModel and a PayResultView from their
 * providers feed the constructor, then ShopOrderListPresenterInjector's static setters place the
 * error handler, application, image loader and app manager into its fields. The factory keeps only
 * the six providers and asks each of them again per call.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.ShopOrderListPresenter;

import dagger.internal.Factory;

import app.contract.EmptyModel;
import app.contract.PayResultView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopOrderListPresenterFactory implements Factory<ShopOrderListPresenter> {
  @Override
  public ShopOrderListPresenter get() {
    // Construction precedes injection, so the constructor cannot use rxErrorHandler, application,
    // imageLoader or appManager.
    ShopOrderListPresenter instance =
        new ShopOrderListPresenter(modelProvider.get(), viewProvider.get());
    // Each provider is read once, in a fixed order; a provider that throws ends get() and the
    // later setters never run.
    ShopOrderListPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ShopOrderListPresenterInjector.injectApplication(instance, applicationProvider.get());
    ShopOrderListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ShopOrderListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Does what the constructor does, without checks; a null provider fails with a
   * NullPointerException only once get() reaches it.
   */
  public static ShopOrderListPresenterFactory create(
      Provider<EmptyModel> modelProvider,
      Provider<PayResultView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ShopOrderListPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Final, so the providers a factory uses never change after construction.
   */
  public final Provider<EmptyModel> modelProvider;
  public final Provider<PayResultView> viewProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;

  public ShopOrderListPresenterFactory(
      Provider<EmptyModel> modelProvider,
      Provider<PayResultView> viewProvider,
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
