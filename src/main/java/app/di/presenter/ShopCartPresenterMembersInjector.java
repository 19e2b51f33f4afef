/*
 * Dagger members injector that fills four framework fields on a ShopCartPresenter that has already
 * been built. injectMembers takes one value from each provider per call and assigns it through a
 * static helper. Each helper can also be called on its own to set a single field.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.ShopCartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopCartPresenterMembersInjector implements MembersInjector<ShopCartPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public ShopCartPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(ShopCartPresenter instance) {
    // The four assignments are independent of each other, so their order does not matter.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(ShopCartPresenter instance,
      RxErrorHandler errorHandler) {
    // The field is assigned directly, and any earlier value is overwritten without a check.
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(ShopCartPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ShopCartPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ShopCartPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
