/*
 * Sets the four framework fields of an existing CouponUsePresenter. injectMembers reads one value
 * from each stored provider and writes it through the matching static setter, which can also be
 * called without an injector instance.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CouponUsePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CouponUsePresenterInjector implements MembersInjector<CouponUsePresenter> {
  /**
   * Providers are held instead of values, so each injectMembers call reads the providers anew.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public CouponUsePresenterInjector(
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
   * The order is error handler, application, image loader, app manager; a throwing provider stops
   * the sequence and leaves the later fields untouched.
   */
  @Override
  public void injectMembers(CouponUsePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Stores the handler in rxErrorHandler without a null check. That field has to be public because
   * the presenter is in another package.
   */
  public static void injectErrorHandler(
      CouponUsePresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(
      CouponUsePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      CouponUsePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      CouponUsePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
