/*
 * Builds a PayResultPresenter every time get() is called. It hands a NewOrderModel and a
 * NewOrderView to the constructor, then sets the error handler, application, image loader and app
 * manager through PayResultPresenterMembersInjector's static setters. The factory keeps its six
 * providers for life and calls each one on every get(). Sharing between presenters is therefore
 * governed by the providers' bindings.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.NewOrderModel;
import app.contract.NewOrderView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.PayResultPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayResultPresenterFactory implements Factory<PayResultPresenter> {
  /**
   * Public for reading and final, so the providers chosen at construction stay in place.
   */
  public final Provider<NewOrderModel> modelProvider;

  public final Provider<NewOrderView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public PayResultPresenterFactory(
      Provider<NewOrderModel> modelProvider,
      Provider<NewOrderView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Only model and view reach the constructor, and the four injected fields are set after it
   * returns. Any provider exception escapes get() and the partly built presenter is dropped.
   */
  @Override
  public PayResultPresenter get() {
    PayResultPresenter instance = new PayResultPresenter(modelProvider.get(), viewProvider.get());
    PayResultPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PayResultPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PayResultPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PayResultPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Convenience method that creates a fresh factory per call with the constructor's argument
   * order.
   */
  public static PayResultPresenterFactory create(
      Provider<NewOrderModel> modelProvider,
      Provider<NewOrderView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PayResultPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
