/*
 * Returns a freshly built ShopMapPresenter from each get(). The shop model and shop view providers
 * supply the constructor. The error handler, application, image loader and app manager are then
 * passed to ShopMapPresenterInjector's static methods for that instance. The constructor stores
 * all six providers in public final fields, and create is a plain shortcut to it. Because nothing
 * is kept, repeated get() calls give distinct presenters.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.ShopModel;
import app.contract.ShopView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.ShopMapPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopMapPresenter_Factory implements Factory<ShopMapPresenter> {
  public final Provider<ShopModel> firstRepositoryProvider;

  public final Provider<ShopView> secondRepositoryProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public ShopMapPresenter_Factory(Provider<ShopModel> firstRepositoryProvider,
      Provider<ShopView> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.firstRepositoryProvider = firstRepositoryProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ShopMapPresenter get() {
    // The instance must exist before the four inject calls that follow. The model provider is read
    // first, then the view provider.
    ShopMapPresenter instance = new ShopMapPresenter(firstRepositoryProvider.get(), secondRepositoryProvider.get());
    ShopMapPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ShopMapPresenterInjector.injectApplication(instance, applicationProvider.get());
    ShopMapPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ShopMapPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static ShopMapPresenter_Factory create(Provider<ShopModel> firstRepositoryProvider,
      Provider<ShopView> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Forwards the six providers unchanged and in the same order. A null provider is not rejected
    // here and only fails when get() uses it.
    return new ShopMapPresenter_Factory(firstRepositoryProvider, secondRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
