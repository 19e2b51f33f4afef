package app.di.presenter;

import android.app.Application;

import app.contract.DiscoveryCategoryModel;
import app.contract.DiscoveryCategoryView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.DiscoveryPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() call yields a distinct DiscoveryPresenter. Nothing is cached.
 */
public final class DiscoveryPresenterFactory implements b_2<DiscoveryPresenter> {
  public final a_2<DiscoveryCategoryModel> modelProvider;

  public final a_2<DiscoveryCategoryView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * Arguments are kept without null checks. A null becomes a NullPointerException on the first
   * get().
   */
  public DiscoveryPresenterFactory(
      a_2<DiscoveryCategoryModel> modelProvider,
      a_2<DiscoveryCategoryView> viewProvider,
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
  public DiscoveryPresenter get() {
    // Constructor dependencies, model then view, are fetched before any injected field.
    DiscoveryPresenter instance = new DiscoveryPresenter(modelProvider.get(), viewProvider.get());
    // Injection runs after construction, so DiscoveryPresenter's constructor cannot rely on these
    // four fields being set by this factory.
    DiscoveryPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DiscoveryPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DiscoveryPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DiscoveryPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static wrapper that forwards to the constructor unchanged.
   */
  public static DiscoveryPresenterFactory create(
      a_2<DiscoveryCategoryModel> modelProvider,
      a_2<DiscoveryCategoryView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new DiscoveryPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
