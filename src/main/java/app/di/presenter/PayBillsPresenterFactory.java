package app.di.presenter;

import android.app.Application;

import app.contract.QmCardBillsModel;
import app.contract.QmCardBillsView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.PayBillsPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Produces a separate PayBillsPresenter per get() call. No instance is kept.
 */
public final class PayBillsPresenterFactory implements b_2<PayBillsPresenter> {
  public final a_2<QmCardBillsModel> modelProvider;

  public final a_2<QmCardBillsView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * None of the six arguments is checked here. A null is only noticed when get() calls through it.
   */
  public PayBillsPresenterFactory(
      a_2<QmCardBillsModel> modelProvider,
      a_2<QmCardBillsView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public PayBillsPresenter get() {
    // Constructor arguments come first: model, then view. The other four are fetched later.
    PayBillsPresenter instance = new PayBillsPresenter(modelProvider.get(), viewProvider.get());
    // Field assignment follows construction, so the four injected fields are not yet set by this
    // factory while PayBillsPresenter's constructor runs.
    PayBillsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PayBillsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PayBillsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PayBillsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Thin static wrapper over the constructor, with the same parameter order.
   */
  public static PayBillsPresenterFactory create(
      a_2<QmCardBillsModel> modelProvider,
      a_2<QmCardBillsView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new PayBillsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
