package app.di.presenter;

import android.app.Application;

import app.contract.SaleItemReportModel;
import app.contract.SaleItemPanelView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SaleRefundPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new SaleRefundPresenter on every get() call from a SaleItemReportModel and a
 * SaleItemPanelView. Four framework services are then set on its fields.
 */
public final class SaleRefundPresenterFactory implements b_2<SaleRefundPresenter> {
  public final a_2<SaleItemReportModel> modelProvider;

  public final a_2<SaleItemPanelView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public SaleRefundPresenterFactory(
      a_2<SaleItemReportModel> modelProvider,
      a_2<SaleItemPanelView> viewProvider,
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
  public SaleRefundPresenter get() {
    // Every provider is called again on each get(). The four fields below are set after the
    // constructor returns, so the constructor must not read them.
    SaleRefundPresenter instance =
        new SaleRefundPresenter(modelProvider.get(), viewProvider.get());
    // This injector names the method injectRxErrorHandler, not injectErrorHandler.
    SaleRefundPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    SaleRefundPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SaleRefundPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SaleRefundPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static SaleRefundPresenterFactory create(
      a_2<SaleItemReportModel> modelProvider,
      a_2<SaleItemPanelView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new SaleRefundPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
