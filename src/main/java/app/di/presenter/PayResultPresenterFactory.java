package app.di.presenter;

import android.app.Application;

import app.contract.NewOrderModel;
import app.contract.NewOrderView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.PayResultPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A fresh PayResultPresenter is built per get() call. Callers receive no shared instance.
 */
public final class PayResultPresenterFactory implements b_2<PayResultPresenter> {
  public final a_2<NewOrderModel> modelProvider;

  public final a_2<NewOrderView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * No argument validation. A null one throws a NullPointerException only once get() uses it.
   */
  public PayResultPresenterFactory(
      a_2<NewOrderModel> modelProvider,
      a_2<NewOrderView> viewProvider,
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
  public PayResultPresenter get() {
    // Model and view are obtained in this order before anything else.
    PayResultPresenter instance = new PayResultPresenter(modelProvider.get(), viewProvider.get());
    // Post-construction injection means PayResultPresenter's constructor cannot use these four
    // fields.
    PayResultPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PayResultPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PayResultPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PayResultPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Forwards to the constructor with the same argument order.
   */
  public static PayResultPresenterFactory create(
      a_2<NewOrderModel> modelProvider,
      a_2<NewOrderView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new PayResultPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
