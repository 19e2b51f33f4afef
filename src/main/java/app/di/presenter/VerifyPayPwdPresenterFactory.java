/*
 * Creates VerifyPayPwdPresenter objects from a VerifyModel and a VerifyView, then completes each
 * one through the static setters of VerifyPayPwdPresenterMembersInjector. Those setters store the
 * error handler, Application, ImageLoader and AppManager in the fields errorHandler, application,
 * imageLoader and appManager. The six providers are resolved only inside get().
 */
package app.di.presenter;

import android.app.Application;

import app.contract.VerifyModel;
import app.contract.VerifyView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.VerifyPayPwdPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerifyPayPwdPresenterFactory implements Factory<VerifyPayPwdPresenter> {
  /**
   * Public final providers assigned once by the constructor; model and view feed the constructor,
   * and the other four feed the setters.
   */
  public final Provider<VerifyModel> modelProvider;

  public final Provider<VerifyView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public VerifyPayPwdPresenterFactory(
      Provider<VerifyModel> modelProvider,
      Provider<VerifyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Records the providers without resolving them.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public VerifyPayPwdPresenter get() {
    // The constructor gets model and view. The setters below run afterward, so those four fields
    // are set only after construction has finished.
    VerifyPayPwdPresenter instance = new VerifyPayPwdPresenter(modelProvider.get(), viewProvider.get());
    VerifyPayPwdPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    VerifyPayPwdPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    VerifyPayPwdPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    VerifyPayPwdPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Every call builds a new presenter and queries each of the six providers once.
    return instance;
  }

  public static VerifyPayPwdPresenterFactory create(
      Provider<VerifyModel> modelProvider,
      Provider<VerifyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static equivalent of the constructor; it adds no checks.
    return new VerifyPayPwdPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
