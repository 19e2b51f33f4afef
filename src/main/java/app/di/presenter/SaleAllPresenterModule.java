/*
 * Despite its name, this class acts as a Factory for SaleAllPresenter. Each get() creates a new
 * presenter from the sale model and sale item view providers. It then gives the error handler,
 * application, image loader and app manager to SaleAllPresenterInjector's static methods for that
 * instance. Its six providers are public final fields set once by the constructor, and create
 * simply forwards to the constructor. Nothing is cached between calls.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.SaleItemView;
import app.contract.SaleModel;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SaleAllPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleAllPresenterModule implements Factory<SaleAllPresenter> {
  public final Provider<SaleModel> firstRepositoryProvider;

  public final Provider<SaleItemView> secondRepositoryProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public SaleAllPresenterModule(Provider<SaleModel> firstRepositoryProvider,
      Provider<SaleItemView> secondRepositoryProvider,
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
  public SaleAllPresenter get() {
    // Construction precedes every inject call, since each one needs this instance as its target.
    // The model value is fetched before the view value.
    SaleAllPresenter instance = new SaleAllPresenter(firstRepositoryProvider.get(), secondRepositoryProvider.get());
    SaleAllPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SaleAllPresenterInjector.injectApplication(instance, applicationProvider.get());
    SaleAllPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SaleAllPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Performs no checks, so a null provider passes through and only throws once get() calls it.
   */
  public static SaleAllPresenterModule create(Provider<SaleModel> firstRepositoryProvider,
      Provider<SaleItemView> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SaleAllPresenterModule(firstRepositoryProvider, secondRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
