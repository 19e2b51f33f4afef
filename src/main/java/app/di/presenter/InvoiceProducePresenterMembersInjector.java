/*
 * Sets the four framework fields of an existing InvoiceProducePresenter. injectMembers resolves
 * each provider in turn and passes the value to a public static setter, which writes
 * mErrorHandler, mApplication, mImageLoader or mAppManager. InvoiceProducePresenterFactory.get()
 * calls the same setters right after it constructs a presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.InvoiceProducePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoiceProducePresenterMembersInjector implements MembersInjector<InvoiceProducePresenter> {
  /**
   * Unresolved providers; each injectMembers call fetches new values from all four of them.
   */
  private final Provider<RxErrorHandler> rxHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public InvoiceProducePresenterMembersInjector(
      Provider<RxErrorHandler> rxHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only stores the providers; nothing is resolved until injectMembers runs.
    this.rxHandlerProvider = rxHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(InvoiceProducePresenter instance) {
    // Runs in a fixed order. An exception from a provider leaves the remaining fields unchanged.
    injectErrorHandler(instance, rxHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }


  /**
   * Injects the error handler into the errorHandler of the presenter
   */
  public static void injectErrorHandler(InvoiceProducePresenter instance,
      RxErrorHandler rxHandler) {
    // Straight field write with no null check; a repeated call overwrites the previous handler.
    instance.mErrorHandler = rxHandler;
  }

  /**
   * Injects the application into the application of the presenter
   */
  public static void injectApplication(InvoiceProducePresenter instance, Application application) {
    instance.mApplication = application;
  }

  /**
   * Injects the imageLoader into the imageLoader of the presenter
   */
  public static void injectImageLoader(InvoiceProducePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  /**
   * Injects the app manager into the appManager of the presenter
   */
  public static void injectAppManager(InvoiceProducePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
