package app.di.presenter;

import android.app.Application;

import app.contract.PaymentModel;
import app.contract.MessageView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.InvoiceProducePresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new InvoiceProducePresenter on every get() call from a PaymentModel and a MessageView.
 * Four framework services are then set on its fields.
 */
public final class InvoiceProducePresenterFactory implements b_2<InvoiceProducePresenter> {
  public final a_2<PaymentModel> modelProvider;

  public final a_2<MessageView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public InvoiceProducePresenterFactory(
      a_2<PaymentModel> modelProvider,
      a_2<MessageView> viewProvider,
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
  public InvoiceProducePresenter get() {
    // Every provider is called again on each get(). Only the model and view reach the constructor;
    // the other four fields are set after it returns, so the constructor must not read them.
    InvoiceProducePresenter instance = new InvoiceProducePresenter(modelProvider.get(), viewProvider.get());
    InvoiceProducePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    InvoiceProducePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    InvoiceProducePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InvoiceProducePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static InvoiceProducePresenterFactory create(
      a_2<PaymentModel> modelProvider,
      a_2<MessageView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    // Same as the constructor; it adds no checks and no caching.
    return new InvoiceProducePresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
