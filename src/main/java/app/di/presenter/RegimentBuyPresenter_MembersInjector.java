/*
 * Injects four framework dependencies into a RegimentBuyPresenter that already exists, by writing
 * its fields directly. The constructor keeps one Provider per dependency. injectMembers takes one
 * value from each and passes it to the matching static method, and each static method may also be
 * used on its own.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.RegimentBuyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegimentBuyPresenter_MembersInjector implements MembersInjector<RegimentBuyPresenter> {
  private final Provider<AppManager> appManagerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public RegimentBuyPresenter_MembersInjector(
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(RegimentBuyPresenter instance) {
    // Providers are read in the order app manager, application, error handler, image loader. One
    // that throws stops the remaining assignments.
    injectAppManager(instance, appManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }


  public static void injectAppManager(RegimentBuyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Field names here do not match the method names: the application goes to mApplication, the
   * error handler to errorHandler and the image loader to mImageLoader.
   */
  public static void injectApplication(RegimentBuyPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectRxErrorHandler(RegimentBuyPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(RegimentBuyPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }
}
