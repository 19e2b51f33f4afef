/*
 * Fills the four framework fields of an OrderDEvaluatePresenter that already exists. injectMembers
 * takes one value from each stored provider and passes it to the matching static setter, which
 * callers can also use without an injector instance.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDEvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDEvaluatePresenterInjector
    implements MembersInjector<OrderDEvaluatePresenter> {
  /**
   * Holding providers instead of values means every injectMembers call reads them anew.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public OrderDEvaluatePresenterInjector(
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
   * The order is error handler, application, image loader, app manager. A second call overwrites
   * all four, and a provider that throws stops the remaining steps.
   */
  @Override
  public void injectMembers(OrderDEvaluatePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The RxErrorHandler is stored in the field named exceptionHandler. No null check is made, and
   * the field must be public since the presenter is in another package.
   */
  public static void injectErrorHandler(
      OrderDEvaluatePresenter instance, RxErrorHandler errorHandler) {
    instance.exceptionHandler = errorHandler;
  }

  public static void injectApplication(
      OrderDEvaluatePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      OrderDEvaluatePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      OrderDEvaluatePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
