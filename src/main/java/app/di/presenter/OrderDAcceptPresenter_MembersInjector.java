/*
 * Completes an OrderDAcceptPresenter that has already been constructed, by assigning four
 * framework dependencies to its fields. It holds one Provider per dependency from construction on.
 * injectMembers draws a value from each and hands it to the matching static method, and those
 * static methods can also be called on their own to set one field.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDAcceptPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDAcceptPresenter_MembersInjector implements MembersInjector<OrderDAcceptPresenter> {
  private final Provider<AppManager> appManagerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public OrderDAcceptPresenter_MembersInjector(
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(OrderDAcceptPresenter instance) {
    // Values are drawn once per injectMembers call, in the fixed order app manager, application,
    // error handler, image loader. An exception from one provider leaves the later fields unset.
    injectAppManager(instance, appManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }


  public static void injectAppManager(OrderDAcceptPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(OrderDAcceptPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(OrderDAcceptPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // The handler is stored in errorHandler, a field name that differs from the method's.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(OrderDAcceptPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
