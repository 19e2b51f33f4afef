/*
 * Writes four collaborators into a DiscoveryCollectorPresenter that already exists. injectMembers
 * reads each provider once and passes the value to a static setter. The setters write fields named
 * rxErrorHandler, application, imageLoader and appManager, which differ from the names used by
 * several sibling presenters. The factory for this presenter uses these same setters, so they are
 * the single point tied to those field names.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.DiscoveryCollectorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiscoveryCollectorPresenterMembersInjector implements MembersInjector<DiscoveryCollectorPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * No provider is called here; a null provider surfaces as a NullPointerException only in
   * injectMembers.
   */
  public DiscoveryCollectorPresenterMembersInjector(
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
   * Assignment order is error handler, application, image loader, app manager, and a throw part
   * way leaves the remaining fields as they were.
   */
  @Override
  public void injectMembers(DiscoveryCollectorPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(DiscoveryCollectorPresenter instance,
      RxErrorHandler errorHandler) {
    // The field must be public because this class sits in a different package from the presenter.
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(DiscoveryCollectorPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DiscoveryCollectorPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DiscoveryCollectorPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
