/*
 * Builds a DiscoveryCollectorPresenter each time get() is called. The presenter is constructed
 * from a DiscoveryModel2 and a DiscoveryView, and four more collaborators (error handler,
 * application, image loader, app manager) are then written in through
 * DiscoveryCollectorPresenterMembersInjector's static setters. All six providers are captured at
 * construction and queried again on every get(). Whether two presenters receive the same objects
 * therefore depends on how the providers are bound.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.DiscoveryModel2;
import app.contract.DiscoveryView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.DiscoveryCollectorPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiscoveryCollectorPresenterFactory implements Factory<DiscoveryCollectorPresenter> {
  /**
   * Public final provider fields let other code read the providers, but not swap them after
   * construction.
   */
  public final Provider<DiscoveryModel2> modelProvider;

  public final Provider<DiscoveryView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public DiscoveryCollectorPresenterFactory(
      Provider<DiscoveryModel2> modelProvider,
      Provider<DiscoveryView> viewProvider,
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

  /**
   * The order is: model and view for the constructor, then the four setters. Because of this order
   * the presenter's constructor cannot rely on the injected fields having been set by this
   * factory. A provider exception aborts the call and no instance is returned.
   */
  @Override
  public DiscoveryCollectorPresenter get() {
    DiscoveryCollectorPresenter instance = new DiscoveryCollectorPresenter(modelProvider.get(), viewProvider.get());
    DiscoveryCollectorPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DiscoveryCollectorPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DiscoveryCollectorPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DiscoveryCollectorPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static helper taking the constructor's arguments in the same order; each call yields a new,
   * independent factory.
   */
  public static DiscoveryCollectorPresenterFactory create(
      Provider<DiscoveryModel2> modelProvider,
      Provider<DiscoveryView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DiscoveryCollectorPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
