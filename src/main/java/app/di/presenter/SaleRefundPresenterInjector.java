/*
 * Assigns the error handler, application, image loader and app manager to a SaleRefundPresenter's
 * errorHandler, application, imageLoader and appManager fields, one static method per field.
 * injectMembers writes nothing, so from this class the presenter receives these services only
 * through the static methods.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SaleRefundPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleRefundPresenterInjector implements MembersInjector<SaleRefundPresenter> {
  @Override
  public void injectMembers(SaleRefundPresenter instance) {
    // Fields are set by the presenter factory through the static methods below.
  }

  public static void injectErrorHandler(SaleRefundPresenter instance,
      RxErrorHandler errorHandler) {
    // This is a direct write with no null check, and calling it again overwrites the previous
    // handler.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SaleRefundPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SaleRefundPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SaleRefundPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
