/*
 * Writes the four framework fields of an existing IntegralPresenter. injectMembers takes one value
 * from each stored provider and passes it to the matching static setter; the setters are static,
 * so they work without an injector instance.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.IntegralPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralPresenterInjector implements MembersInjector<IntegralPresenter> {
  /**
   * The injector keeps providers, not values, so each injectMembers call fetches fresh results.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public IntegralPresenterInjector(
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
   * Repeated calls overwrite all four fields. The order is error handler, application, image
   * loader, app manager, and a provider that throws stops the rest.
   */
  @Override
  public void injectMembers(IntegralPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Stores into errorHandler without a null check. The field has to be public since the presenter
   * is in another package.
   */
  public static void injectErrorHandler(
      IntegralPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      IntegralPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      IntegralPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      IntegralPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
