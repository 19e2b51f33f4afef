/*
 * Sets the four framework fields of an existing ShopMapPresenter. injectMembers reads one value
 * from each stored provider and passes it to the matching static setter, which is also callable
 * without an injector instance.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.ShopMapPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopMapPresenterInjector implements MembersInjector<ShopMapPresenter> {
  /**
   * Keeping providers rather than values means each injectMembers call fetches afresh.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public ShopMapPresenterInjector(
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
   * The order is error handler, application, image loader, app manager. Repeated calls overwrite
   * the fields, and a throwing provider stops the rest.
   */
  @Override
  public void injectMembers(ShopMapPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Stores into rxErrorHandler with no null check. The field must be public, since the presenter
   * lives in another package.
   */
  public static void injectErrorHandler(
      ShopMapPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  /**
   * Like the other setters, this stores null as given, replacing any earlier value.
   */
  public static void injectApplication(
      ShopMapPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      ShopMapPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      ShopMapPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
