/*
 * Produces a new OrderMapDetailPresenter for each get() call. It constructs the presenter from an
 * OrderDetailModel3 and an OrderDetailView2, then passes the error handler, application, image
 * loader and app manager to OrderMapDetailPresenterInjector, which stores them in the presenter's
 * fields. The six providers are fixed at creation, through the constructor or the static create
 * method, and never replaced.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.OrderDetailModel3;
import app.contract.OrderDetailView2;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderMapDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderMapDetailPresenterFactory implements Factory<OrderMapDetailPresenter> {
  public final Provider<OrderDetailModel3> modelProvider;

  /**
   * Supplies the OrderDetailView2 passed as the second constructor argument.
   */
  public final Provider<OrderDetailView2> repositoryProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public OrderMapDetailPresenterFactory(Provider<OrderDetailModel3> modelProvider,
      Provider<OrderDetailView2> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OrderMapDetailPresenter get() {
    // Constructor arguments come first, so the presenter constructor runs before exceptionHandler
    // and the other injected fields are set and cannot use them.
    OrderMapDetailPresenter instance = new OrderMapDetailPresenter(modelProvider.get(), repositoryProvider.get());
    OrderMapDetailPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderMapDetailPresenterInjector.injectApplication(instance, applicationProvider.get());
    OrderMapDetailPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderMapDetailPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The factory keeps no reference, so each returned presenter belongs to the caller. Every
    // get() also calls all six providers again.
    return instance;
  }

  public static OrderMapDetailPresenterFactory create(
      Provider<OrderDetailModel3> modelProvider, Provider<OrderDetailView2> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new OrderMapDetailPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
