/*
 * Writes four framework services onto an existing OrderDetailPresenter. injectMembers resolves
 * each provider and calls the matching public static setter. OrderDetailPresenterFactory.get()
 * calls the same setters directly on a presenter it has just built. The error handler is stored in
 * the presenter field exceptionHandler; the other three values go to application, imageLoader and
 * appManager.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailPresenterMembersInjector implements MembersInjector<OrderDetailPresenter> {
  /**
   * Providers stay unresolved; each injectMembers call asks all four for values again.
   */
  private final Provider<RxErrorHandler> rxHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public OrderDetailPresenterMembersInjector(
      Provider<RxErrorHandler> rxHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only stores the providers; nothing is resolved here.
    this.rxHandlerProvider = rxHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    // Fixed sequence. If a provider throws, the fields later in the sequence are not written.
    injectErrorHandler(instance, rxHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }


  /**
   * Injects the error handler into the errorHandler of the presenter
   */
  public static void injectErrorHandler(OrderDetailPresenter instance, RxErrorHandler rxHandler) {
    // Direct write with no null check; a later call replaces the stored handler.
    instance.exceptionHandler = rxHandler;
  }

  /**
   * Injects the application into the application of the presenter
   */
  public static void injectApplication(OrderDetailPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Injects the image loader into the imageLoader of the presenter
   */
  public static void injectImageLoader(OrderDetailPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  /**
   * Injects the app manager into the appManager of the presenter
   */
  public static void injectAppManager(OrderDetailPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }
}
