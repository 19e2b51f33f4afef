/*
 * Creates OrderDetailPresenter objects from an OrderDetailModel2 and an OrderDetailView, then
 * completes each one through the static setters of OrderDetailPresenterMembersInjector. Those
 * setters place the error handler in the presenter field exceptionHandler and the Application,
 * ImageLoader and AppManager in application, imageLoader and appManager. All six providers are
 * held by the factory and resolved only when get() runs.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.OrderDetailModel2;
import app.contract.OrderDetailView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailPresenterFactory implements Factory<OrderDetailPresenter> {
  /**
   * Public final providers set once by the constructor; two feed the constructor and four feed the
   * setters.
   */
  public final Provider<OrderDetailModel2> modelProvider;

  public final Provider<OrderDetailView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public OrderDetailPresenterFactory(
      Provider<OrderDetailModel2> modelProvider,
      Provider<OrderDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Records the providers only; no dependency is created here.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // Construction comes first and field injection second, so those four fields are filled only
    // after the constructor has returned.
    OrderDetailPresenter instance = new OrderDetailPresenter(modelProvider.get(), viewProvider.get());
    OrderDetailPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OrderDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    OrderDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Each call yields a new presenter and queries every provider once.
    return instance;
  }

  public static OrderDetailPresenterFactory create(
      Provider<OrderDetailModel2> modelProvider,
      Provider<OrderDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static form of the constructor with the same arguments in the same order.
    return new OrderDetailPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
