/*
 * Builds a new OrderDPayPresenter on every get(). A PayModel and a PayView from their providers
 * feed the constructor, then OrderDPayPresenterInjector's static setters store the error handler,
 * application, image loader and app manager. Only the six providers are kept, so each call asks
 * all of them again.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDPayPresenter;

import dagger.internal.Factory;

import app.contract.PayModel;
import app.contract.PayView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDPayPresenterFactory implements Factory<OrderDPayPresenter> {
  @Override
  public OrderDPayPresenter get() {
    // The constructor runs first, so it cannot use exceptionHandler, application, imageLoader or
    // appManager, which are set only on the next lines.
    OrderDPayPresenter instance = new OrderDPayPresenter(modelProvider.get(), viewProvider.get());
    // The order is fixed, with one provider read each; if one throws, get() exits and the partly
    // built presenter is discarded.
    OrderDPayPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OrderDPayPresenterInjector.injectApplication(instance, applicationProvider.get());
    OrderDPayPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderDPayPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, with no checks; a null provider fails with a NullPointerException
   * only when get() calls it.
   */
  public static OrderDPayPresenterFactory create(
      Provider<PayModel> modelProvider,
      Provider<PayView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderDPayPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public final Provider<PayModel> modelProvider;
  public final Provider<PayView> viewProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;

  public OrderDPayPresenterFactory(
      Provider<PayModel> modelProvider,
      Provider<PayView> viewProvider,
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
