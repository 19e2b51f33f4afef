/*
 * Produces OrderHomePresenter objects. get() builds each one from a CartModel and a CartView, then
 * hands the instance, with the error handler, Application, ImageLoader and AppManager, to the four
 * static inject methods of OrderHomePresenterInjector. Providers are captured by the constructor
 * and resolved only inside get().
 */
package app.di.presenter;

import android.app.Application;

import app.contract.CartModel;
import app.contract.CartView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderHomePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderHomePresenterFactory implements Factory<OrderHomePresenter> {
  /**
   * Public final and never reassigned; cart model and cart view serve the constructor, the other
   * four serve the inject calls.
   */
  public final Provider<CartModel> modelProvider;

  public final Provider<CartView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public OrderHomePresenterFactory(
      Provider<CartModel> modelProvider,
      Provider<CartView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Stores references without resolving anything.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OrderHomePresenter get() {
    // The cart model and view are resolved first and passed to the constructor. The inject calls
    // afterward mean the constructor cannot use those four values from this factory.
    OrderHomePresenter instance =
        new OrderHomePresenter(modelProvider.get(), viewProvider.get());
    OrderHomePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OrderHomePresenterInjector.injectApplication(instance, applicationProvider.get());
    OrderHomePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderHomePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // Returns a new presenter on every call, with each of the six providers used once.
    return instance;
  }

  public static OrderHomePresenterFactory create(
      Provider<CartModel> modelProvider,
      Provider<CartView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static shortcut for the constructor; the arguments are forwarded unchanged.
    return new OrderHomePresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
