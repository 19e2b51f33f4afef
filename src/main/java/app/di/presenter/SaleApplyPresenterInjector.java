/*
 * Fills the four framework fields of a SaleApplyPresenter that already exists. injectMembers reads
 * each stored provider once and passes the value to the matching static setter.
 * SaleApplyPresenterFactory calls the same setters right after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SaleApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleApplyPresenterInjector implements MembersInjector<SaleApplyPresenter> {
  /**
   * Providers are held rather than values, so each injection reads them fresh.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public SaleApplyPresenterInjector(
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
   * A second call refetches and overwrites all four fields; a throwing provider leaves the later
   * fields as they were.
   */
  @Override
  public void injectMembers(SaleApplyPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The targets mix prefixed and unprefixed names (errorHandler, mApplication, mImageLoader,
   * appManager). Each must be public because the presenter is in another package, and none is
   * null-checked.
   */
  public static void injectErrorHandler(
      SaleApplyPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      SaleApplyPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(
      SaleApplyPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(
      SaleApplyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
