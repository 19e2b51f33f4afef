/*
 * Fills four fields of an already built PayBillsPresenter. injectMembers pulls one value from each
 * provider and passes it to a static setter. Note that the error-handler setter writes a field
 * named exceptionHandler, while the others write application, imageLoader and appManager.
 * PayBillsPresenterFactory reuses these setters after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.PayBillsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayBillsPresenterMembersInjector implements MembersInjector<PayBillsPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are stored unchecked; a null one surfaces only when injectMembers calls get() on
   * it.
   */
  public PayBillsPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Assignments run in a fixed order. A provider exception leaves the later fields unchanged, and
   * repeated calls overwrite earlier values.
   */
  @Override
  public void injectMembers(PayBillsPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(PayBillsPresenter instance, RxErrorHandler errorHandler) {
    // Being in a different package, this write compiles only while exceptionHandler is public.
    instance.exceptionHandler = errorHandler;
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
