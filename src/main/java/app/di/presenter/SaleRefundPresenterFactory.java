/*
 * Produces SaleRefundPresenter objects. get() constructs each one from a SaleItemReportModel and a
 * SaleItemPanelView, then passes the instance, with the error handler, Application, ImageLoader
 * and AppManager, to the four static inject methods of SaleRefundPresenterInjector. The
 * constructor only captures the six providers, so dependencies are resolved only when a presenter
 * is requested.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.SaleItemReportModel;
import app.contract.SaleItemPanelView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SaleRefundPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleRefundPresenterFactory implements Factory<SaleRefundPresenter> {
  /**
   * Public final providers set once; the report model and panel view are for the constructor, the
   * rest are for the inject calls.
   */
  public final Provider<SaleItemReportModel> modelProvider;

  public final Provider<SaleItemPanelView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public SaleRefundPresenterFactory(
      Provider<SaleItemReportModel> modelProvider,
      Provider<SaleItemPanelView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Stores the providers without calling any of them.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SaleRefundPresenter get() {
    // Model and view are resolved and passed to the constructor first. The four inject calls come
    // afterward, so this factory does not make those values available inside the constructor.
    SaleRefundPresenter instance =
        new SaleRefundPresenter(modelProvider.get(), viewProvider.get());
    SaleRefundPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SaleRefundPresenterInjector.injectApplication(instance, applicationProvider.get());
    SaleRefundPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SaleRefundPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // A new presenter for each call; whether its dependencies are shared depends on the providers
    // supplied.
    return instance;
  }

  public static SaleRefundPresenterFactory create(
      Provider<SaleItemReportModel> modelProvider,
      Provider<SaleItemPanelView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static shortcut that forwards all six providers to the constructor.
    return new SaleRefundPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
