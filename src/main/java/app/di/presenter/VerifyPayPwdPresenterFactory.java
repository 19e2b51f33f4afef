package app.di.presenter;

import android.app.Application;

import app.contract.VerifyModel;
import app.contract.VerifyView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.VerifyPayPwdPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new VerifyPayPwdPresenter on every get() call from a VerifyModel and a VerifyView. Four
 * framework services are then set on its fields.
 */
public final class VerifyPayPwdPresenterFactory implements b_2<VerifyPayPwdPresenter> {
  public final a_2<VerifyModel> modelProvider;

  public final a_2<VerifyView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public VerifyPayPwdPresenterFactory(
      a_2<VerifyModel> modelProvider,
      a_2<VerifyView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    // The providers are only stored here and none is called, so nothing is built until get() runs.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public VerifyPayPwdPresenter get() {
    // Every provider is called again on each get(). Only the model and view reach the constructor;
    // the other four fields are set after it returns, so the constructor must not read them.
    VerifyPayPwdPresenter instance = new VerifyPayPwdPresenter(modelProvider.get(), viewProvider.get());
    VerifyPayPwdPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    VerifyPayPwdPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    VerifyPayPwdPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    VerifyPayPwdPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static VerifyPayPwdPresenterFactory create(
      a_2<VerifyModel> modelProvider,
      a_2<VerifyView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    // Same as the constructor; it adds no checks and no caching.
    return new VerifyPayPwdPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
