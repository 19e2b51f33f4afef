/*
 * Sets the four framework fields of an existing OrderDPayPresenter. injectMembers reads each
 * stored provider once and passes the value to a static setter. OrderDPayPresenterFactory uses the
 * same setters straight after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDPayPresenterInjector implements MembersInjector<OrderDPayPresenter> {
  /**
   * Providers, not values, are kept, so nothing is fetched until injectMembers runs.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public OrderDPayPresenterInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Repeated calls replace all four fields with fresh provider results; a provider that throws
   * leaves the later fields untouched.
   */
  @Override
  public void injectMembers(OrderDPayPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The handler goes into the field named exceptionHandler, with no null check. That field must be
   * public, as the presenter is in another package.
   */
  public static void injectErrorHandler(
      OrderDPayPresenter instance, RxErrorHandler errorHandler) {
    instance.exceptionHandler = errorHandler;
  }

  public static void injectApplication(
      OrderDPayPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      OrderDPayPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(OrderDPayPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
