package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.BuyShopDetailPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Plain field setters. A later call overwrites the earlier value, and a null value is stored as
 * is.
 */
public final class BuyShopDetailPresenterMembersInjector implements b_2<BuyShopDetailPresenter> {
  /**
   * BuyShopDetailPresenter lives in another package, so these fields must remain public there.
   */
  public static void injectErrorHandler(BuyShopDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BuyShopDetailPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BuyShopDetailPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BuyShopDetailPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
