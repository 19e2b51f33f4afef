/*
 * Produces a wired CreateOrderPresenter on each get(). An OrderModel and an OrderCreateView from
 * their providers go into the constructor, then CreateOrderPresenterInjector's static setters
 * write the error handler, application, image loader and app manager into its fields. Nothing is
 * cached: every get() call builds a new presenter and asks all six providers again.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CreateOrderPresenter;

import dagger.internal.Factory;

import app.contract.OrderModel;
import app.contract.OrderCreateView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateOrderPresenterFactory implements Factory<CreateOrderPresenter> {
  @Override
  public CreateOrderPresenter get() {
    // Because construction comes first, the constructor runs before rxErrorHandler, application,
    // imageLoader and appManager are set and cannot rely on them.
    CreateOrderPresenter instance =
        new CreateOrderPresenter(modelProvider.get(), viewProvider.get());
    // Each provider is asked exactly once per call; a provider that throws aborts get() and the
    // remaining setters do not run.
    CreateOrderPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CreateOrderPresenterInjector.injectApplication(instance, applicationProvider.get());
    CreateOrderPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CreateOrderPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Does the same as the constructor and performs no checks; a null provider surfaces as a
   * NullPointerException only inside get().
   */
  public static CreateOrderPresenterFactory create(
      Provider<OrderModel> modelProvider,
      Provider<OrderCreateView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CreateOrderPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public final Provider<OrderModel> modelProvider;
  public final Provider<OrderCreateView> viewProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;

  public CreateOrderPresenterFactory(
      Provider<OrderModel> modelProvider,
      Provider<OrderCreateView> viewProvider,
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
