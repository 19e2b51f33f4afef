package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDetailPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * OrderDetailPresenterFactory calls these right after construction. They write straight into
 * fields from another package, so those fields must stay public.
 */
public final class OrderDetailPresenterMembersInjector implements b_2<OrderDetailPresenter> {

  /**
   * Injects the error handler into the errorHandler of the presenter
   */
  public static void injectErrorHandler(OrderDetailPresenter instance, RxErrorHandler rxHandler) {
    // There is no null check. A null argument is stored as is, and a second call replaces the
    // earlier value.
    instance.errorHandler = rxHandler;
  }

  /**
   * Injects the application into the application of the presenter
   */
  public static void injectApplication(OrderDetailPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Injects the image loader into the imageLoader of the presenter
   */
  public static void injectImageLoader(OrderDetailPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  /**
   * Injects the app manager into the appManager of the presenter
   */
  public static void injectAppManager(OrderDetailPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }
}
