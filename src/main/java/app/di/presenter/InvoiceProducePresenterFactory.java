/*
 * Creates InvoiceProducePresenter objects from a PaymentModel and a MessageView. It then sets the
 * error handler, Application, ImageLoader and AppManager on each new instance through the static
 * setters of InvoiceProducePresenterMembersInjector. Those setters write the presenter fields
 * mErrorHandler, mApplication, mImageLoader and mAppManager. Providers are resolved only inside
 * get().
 */
package app.di.presenter;

import android.app.Application;

import app.contract.PaymentModel;
import app.contract.MessageView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.InvoiceProducePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoiceProducePresenterFactory implements Factory<InvoiceProducePresenter> {
  /**
   * Public final providers assigned once in the constructor; the model and view providers serve
   * the constructor, and the remaining four serve the setters.
   */
  public final Provider<PaymentModel> modelProvider;

  public final Provider<MessageView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public InvoiceProducePresenterFactory(
      Provider<PaymentModel> modelProvider,
      Provider<MessageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Just stores references; no provider is called here.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public InvoiceProducePresenter get() {
    // Constructor arguments are resolved first. The four setters run afterward, so those fields
    // are filled only once the constructor has returned.
    InvoiceProducePresenter instance = new InvoiceProducePresenter(modelProvider.get(), viewProvider.get());
    InvoiceProducePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    InvoiceProducePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    InvoiceProducePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InvoiceProducePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // One new presenter per call, with each of the six providers queried exactly once.
    return instance;
  }

  public static InvoiceProducePresenterFactory create(
      Provider<PaymentModel> modelProvider,
      Provider<MessageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static equivalent of the constructor; it performs no validation.
    return new InvoiceProducePresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
