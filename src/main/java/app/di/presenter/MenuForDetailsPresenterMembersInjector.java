package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.MenuForDetailsPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Called after construction. Each setter overwrites one field, and no argument is null-checked.
 */
public final class MenuForDetailsPresenterMembersInjector implements b_2<MenuForDetailsPresenter> {
  /**
   * MenuForDetailsPresenter sits in another package, so these fields must remain public there to
   * compile.
   */
  public static void injectErrorHandler(MenuForDetailsPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MenuForDetailsPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MenuForDetailsPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MenuForDetailsPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
