/*
 * Creates a wired InvoiceInfoPresenter per get() call. The InvoiceModel and InvoiceView providers
 * supply its constructor arguments, after which InvoiceInfoPresenterInjector's static setters
 * place the error handler, application, image loader and app manager into its fields. The factory
 * stores only providers, so each call builds a new presenter and asks every provider again.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.InvoiceInfoPresenter;

import dagger.internal.Factory;

import app.contract.InvoiceModel;
import app.contract.InvoiceView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoiceInfoPresenterFactory implements Factory<InvoiceInfoPresenter> {
  @Override
  public InvoiceInfoPresenter get() {
    // Construction happens before injection, so inside the constructor mErrorHandler,
    // mApplication, mImageLoader and mAppManager have not yet been given these values.
    InvoiceInfoPresenter instance =
        new InvoiceInfoPresenter(modelProvider.get(), viewProvider.get());
    // There is one provider call per dependency, in a fixed order; an exception from any provider
    // ends get() before the later setters run.
    InvoiceInfoPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    InvoiceInfoPresenterInjector.injectApplication(instance, applicationProvider.get());
    InvoiceInfoPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InvoiceInfoPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Identical to the constructor. No provider is validated, so a null one shows up as a
   * NullPointerException the first time get() runs.
   */
  public static InvoiceInfoPresenterFactory create(
      Provider<InvoiceModel> modelProvider,
      Provider<InvoiceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new InvoiceInfoPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public final Provider<InvoiceModel> modelProvider;
  public final Provider<InvoiceView> viewProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;

  public InvoiceInfoPresenterFactory(
      Provider<InvoiceModel> modelProvider,
      Provider<InvoiceView> viewProvider,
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
}
