/*
 * Writes the four framework fields of a ShopOrderListPresenter that already exists. injectMembers
 * takes one value from each stored provider and passes it to the matching static setter.
 * ShopOrderListPresenterFactory calls those setters directly right after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.ShopOrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopOrderListPresenterInjector
    implements MembersInjector<ShopOrderListPresenter> {
  /**
   * Providers are stored instead of values, so nothing is fetched until injection runs.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public ShopOrderListPresenterInjector(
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
   * A second call refetches every value and overwrites all four fields; a provider that throws
   * leaves the later fields unchanged.
   */
  @Override
  public void injectMembers(ShopOrderListPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * A plain assignment to rxErrorHandler with no null check. The field must be public because the
   * presenter is in another package.
   */
  public static void injectErrorHandler(
      ShopOrderListPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(
      ShopOrderListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      ShopOrderListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      ShopOrderListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
