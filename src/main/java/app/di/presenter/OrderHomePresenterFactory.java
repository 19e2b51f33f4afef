package app.di.presenter;

import android.app.Application;

import app.contract.CartModel;
import app.contract.CartView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderHomePresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new OrderHomePresenter on every get() call from a CartModel and a CartView. Four
 * framework services are then set on its fields.
 */
public final class OrderHomePresenterFactory implements b_2<OrderHomePresenter> {
  public final a_2<CartModel> modelProvider;

  public final a_2<CartView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public OrderHomePresenterFactory(
      a_2<CartModel> modelProvider,
      a_2<CartView> viewProvider,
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
  public OrderHomePresenter get() {
    // Every provider is called again on each get(). The four fields below are set after the
    // constructor returns, so the constructor must not read them.
    OrderHomePresenter instance =
        new OrderHomePresenter(modelProvider.get(), viewProvider.get());
    // This injector names the method injectRxErrorHandler, not injectErrorHandler.
    OrderHomePresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    OrderHomePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    OrderHomePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderHomePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static OrderHomePresenterFactory create(
      a_2<CartModel> modelProvider,
      a_2<CartView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new OrderHomePresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
