package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.DiscoveryCollectorPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Used by DiscoveryCollectorPresenterFactory after construction. Each call replaces the field, and
 * null arguments are stored unchanged.
 */
public final class DiscoveryCollectorPresenterMembersInjector implements b_2<DiscoveryCollectorPresenter> {
  /**
   * Direct cross-package field access requires these DiscoveryCollectorPresenter fields to be
   * public.
   */
  public static void injectErrorHandler(DiscoveryCollectorPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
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
