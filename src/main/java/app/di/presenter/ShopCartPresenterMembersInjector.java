package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.ShopCartPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write straight into the presenter's fields with no checks, so a null
 * argument is stored as is and a second call overwrites the first.
 */
public final class ShopCartPresenterMembersInjector implements b_2<ShopCartPresenter> {
  public static void injectErrorHandler(ShopCartPresenter instance,
      RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(ShopCartPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ShopCartPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ShopCartPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
