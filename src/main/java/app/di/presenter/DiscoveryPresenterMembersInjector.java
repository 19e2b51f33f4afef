/*
 * Injects four fields into a DiscoveryPresenter after construction. injectMembers fetches a value
 * from each stored provider and hands it to a public static setter, which assigns errorHandler,
 * application, imageLoader or appManager directly. DiscoveryPresenterFactory reuses the setters
 * after calling the constructor itself.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.DiscoveryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiscoveryPresenterMembersInjector implements MembersInjector<DiscoveryPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are kept as given and are called only when injectMembers runs.
   */
  public DiscoveryPresenterMembersInjector(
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
   * Repeated calls overwrite the fields with fresh provider values. An exception from a provider
   * stops the sequence and leaves the later fields unchanged.
   */
  @Override
  public void injectMembers(DiscoveryPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(DiscoveryPresenter instance,
      RxErrorHandler errorHandler) {
    // The presenter is in another package, so this write depends on the field being public.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(DiscoveryPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DiscoveryPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DiscoveryPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
