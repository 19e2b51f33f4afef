/*
 * Fills four service fields on a CustomerDetailPresenter that is already built. injectMembers
 * resolves each stored provider and forwards the value to a public static setter. The setters
 * write the presenter fields rxErrorHandler, application, imageLoader and appManager directly, so
 * they can also be called without an injector instance.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CustomerDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomerDetailPresenterMembersInjector implements MembersInjector<CustomerDetailPresenter> {
  /**
   * Providers stay unresolved until injectMembers and are queried again on every call.
   */
  private final Provider<RxErrorHandler> rxHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public CustomerDetailPresenterMembersInjector(
      Provider<RxErrorHandler> rxHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only stores the providers; nothing is created here.
    this.rxHandlerProvider = rxHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(CustomerDetailPresenter instance) {
    // Order is fixed. A provider that throws stops the sequence, leaving the fields after it
    // untouched.
    injectRxErrorHandler(instance, rxHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }


  /**
   * Injects the error handler into the rxErrorHandler of the presenter
   */
  public static void injectRxErrorHandler(CustomerDetailPresenter instance,
      RxErrorHandler rxHandler) {
    // Direct assignment with no null check; calling this again replaces the earlier handler.
    instance.rxErrorHandler = rxHandler;
  }

  /**
   * Injects the application into the application of the presenter
   */
  public static void injectApplication(CustomerDetailPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Injects the image loader into the imageLoader of the presenter
   */
  public static void injectImageLoader(CustomerDetailPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  /**
   * Injects the app manager into the appManager of the presenter
   */
  public static void injectAppManager(CustomerDetailPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }
}
