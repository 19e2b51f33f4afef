/*
 * Builds a new SaleApplyPresenter on every get(). A SaleItemModel and a SaleItemListView from
 * their providers go to the constructor, then SaleApplyPresenterInjector's static setters write
 * the error handler, application, image loader and app manager into its fields. The six providers
 * are fixed at construction and asked again on each call.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SaleApplyPresenter;

import dagger.internal.Factory;

import app.contract.SaleItemModel;
import app.contract.SaleItemListView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleApplyPresenterFactory implements Factory<SaleApplyPresenter> {
  @Override
  public SaleApplyPresenter get() {
    // The constructor runs before errorHandler, mApplication, mImageLoader and appManager are set,
    // so it cannot depend on them.
    SaleApplyPresenter instance =
        new SaleApplyPresenter(modelProvider.get(), viewProvider.get());
    // Each provider is read once, in a fixed order; an exception from any provider ends get() and
    // the remaining setters are skipped.
    SaleApplyPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SaleApplyPresenterInjector.injectApplication(instance, applicationProvider.get());
    SaleApplyPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SaleApplyPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor and unchecked; a null provider surfaces as a
   * NullPointerException only inside get().
   */
  public static SaleApplyPresenterFactory create(
      Provider<SaleItemModel> modelProvider,
      Provider<SaleItemListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SaleApplyPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Final, so a factory's wiring cannot change after it is made.
   */
  public final Provider<SaleItemModel> modelProvider;
  public final Provider<SaleItemListView> viewProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;

  public SaleApplyPresenterFactory(
      Provider<SaleItemModel> modelProvider,
      Provider<SaleItemListView> viewProvider,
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
