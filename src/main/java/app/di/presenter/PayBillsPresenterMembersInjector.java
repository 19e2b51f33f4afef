package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.PayBillsPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Called by PayBillsPresenterFactory once the constructor has finished. Repeated calls overwrite
 * the field.
 */
public final class PayBillsPresenterMembersInjector implements b_2<PayBillsPresenter> {
  /**
   * PayBillsPresenter is in a different package, so these fields need public access to compile.
   */
  public static void injectErrorHandler(PayBillsPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PayBillsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PayBillsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PayBillsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
