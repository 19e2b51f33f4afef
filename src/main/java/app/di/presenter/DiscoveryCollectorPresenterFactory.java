package app.di.presenter;

import android.app.Application;

import app.contract.DiscoveryModel2;
import app.contract.DiscoveryView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.DiscoveryCollectorPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new DiscoveryCollectorPresenter on every get() call and caches nothing, so two calls
 * give two distinct presenters.
 */
public final class DiscoveryCollectorPresenterFactory implements b_2<DiscoveryCollectorPresenter> {
  public final a_2<DiscoveryModel2> modelProvider;

  public final a_2<DiscoveryView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * Stores all six arguments as given, with no null check. A null one fails with a
   * NullPointerException only when get() dereferences it.
   */
  public DiscoveryCollectorPresenterFactory(
      a_2<DiscoveryModel2> modelProvider,
      a_2<DiscoveryView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public DiscoveryCollectorPresenter get() {
    // Model and view are fetched in this order and passed to the constructor before the other four
    // are requested.
    DiscoveryCollectorPresenter instance = new DiscoveryCollectorPresenter(modelProvider.get(), viewProvider.get());
    // These four fields are set only after the constructor returns, so the presenter's constructor
    // must not rely on them.
    DiscoveryCollectorPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DiscoveryCollectorPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DiscoveryCollectorPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DiscoveryCollectorPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; it exists so callers can build the factory without naming it
   * directly.
   */
  public static DiscoveryCollectorPresenterFactory create(
      a_2<DiscoveryModel2> modelProvider,
      a_2<DiscoveryView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new DiscoveryCollectorPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
