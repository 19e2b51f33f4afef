/*
 * Sets the four framework fields of an InvoiceInfoPresenter after it exists. injectMembers asks
 * each stored provider once and passes the value to the matching static setter.
 * InvoiceInfoPresenterFactory calls these same setters directly after constructing the presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.InvoiceInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoiceInfoPresenterInjector implements MembersInjector<InvoiceInfoPresenter> {
  /**
   * Providers are stored rather than values, so results are read at injection time.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public InvoiceInfoPresenterInjector(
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
   * Running it again refetches all four values and overwrites the fields; a throwing provider
   * leaves the fields after it as they were.
   */
  @Override
  public void injectMembers(InvoiceInfoPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * A bare assignment with no null check. mErrorHandler must be public, because the presenter is
   * declared in another package.
   */
  public static void injectErrorHandler(
      InvoiceInfoPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(
      InvoiceInfoPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(
      InvoiceInfoPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(
      InvoiceInfoPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
