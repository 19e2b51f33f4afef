/*
 * Produces a DiscoveryPresenter on demand. get() constructs it from a DiscoveryCategoryModel and a
 * DiscoveryCategoryView, then fills the error handler, application, image loader and app manager
 * by calling the static setters on DiscoveryPresenterMembersInjector. The factory holds six
 * providers for its lifetime and queries each one on every get(). Sharing of collaborators between
 * presenters is therefore decided by the providers' bindings, not here.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.DiscoveryCategoryModel;
import app.contract.DiscoveryCategoryView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.DiscoveryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiscoveryPresenterFactory implements Factory<DiscoveryPresenter> {
  /**
   * The fields are final, so the providers chosen at construction cannot be replaced, only read.
   */
  public final Provider<DiscoveryCategoryModel> modelProvider;

  public final Provider<DiscoveryCategoryView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public DiscoveryPresenterFactory(
      Provider<DiscoveryCategoryModel> modelProvider,
      Provider<DiscoveryCategoryView> viewProvider,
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
   * The presenter's constructor runs before any of the four setters, so it cannot see values this
   * method injects. If a provider throws at any step, the exception propagates and the instance
   * built so far is discarded.
   */
  @Override
  public DiscoveryPresenter get() {
    DiscoveryPresenter instance = new DiscoveryPresenter(modelProvider.get(), viewProvider.get());
    DiscoveryPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DiscoveryPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DiscoveryPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DiscoveryPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Creates a new factory per call from the same six providers the constructor takes, in the same
   * order.
   */
  public static DiscoveryPresenterFactory create(
      Provider<DiscoveryCategoryModel> modelProvider,
      Provider<DiscoveryCategoryView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DiscoveryPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
