/*
 * Writes the four framework fields of an existing SaleAllPresenter. injectMembers takes one value
 * from each stored provider and hands it to the matching static setter, and those setters also
 * work without an injector instance.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SaleAllPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleAllPresenterInjector implements MembersInjector<SaleAllPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public SaleAllPresenterInjector(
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
   * every field, and a throwing provider stops the later ones.
   */
  @Override
  public void injectMembers(SaleAllPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Field names are mixed here: errorHandler and appManager carry no prefix while mApplication and
   * mImageLoader do. Renaming any of them on the presenter breaks these setters.
   */
  public static void injectErrorHandler(
      SaleAllPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * There is no null check. Each target field must be public, since the presenter is declared in
   * another package.
   */
  public static void injectApplication(
      SaleAllPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(
      SaleAllPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(
      SaleAllPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
