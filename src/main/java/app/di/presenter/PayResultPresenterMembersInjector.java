/*
 * Writes four collaborators into a PayResultPresenter after it has been constructed. injectMembers
 * takes a value from each provider and routes it through a public static setter. As with
 * PayBillsPresenter, the error-handler setter targets a field named exceptionHandler.
 * PayResultPresenterFactory calls these setters directly.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.PayResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayResultPresenterMembersInjector implements MembersInjector<PayResultPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are held without checks and are first called in injectMembers.
   */
  public PayResultPresenterMembersInjector(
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
   * The order is fixed, and if a provider throws, the later fields keep their old values. A repeat
   * call overwrites all four with fresh values.
   */
  @Override
  public void injectMembers(PayResultPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(PayResultPresenter instance, RxErrorHandler errorHandler) {
    // The presenter is in another package, so exceptionHandler must be public for this to compile.
    instance.exceptionHandler = errorHandler;
  }

  public static void injectApplication(PayResultPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PayResultPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PayResultPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
