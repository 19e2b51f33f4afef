package app.di.presenter;

import android.app.Application;

import app.contract.CancelReasonModel;
import app.contract.CancelReasonView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CancelOrderPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Returns a newly constructed CancelOrderPresenter on each get(). No instance is retained between
 * calls.
 */
public final class CancelOrderPresenterFactory implements b_2<CancelOrderPresenter> {
  public final a_2<CancelReasonModel> modelProvider;

  public final a_2<CancelReasonView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * The six arguments are stored unchecked. A null one only fails later, inside get().
   */
  public CancelOrderPresenterFactory(
      a_2<CancelReasonModel> modelProvider,
      a_2<CancelReasonView> viewProvider,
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
  public CancelOrderPresenter get() {
    // The model and view are requested first, in that order, and passed to the constructor.
    CancelOrderPresenter instance = new CancelOrderPresenter(modelProvider.get(), viewProvider.get());
    // The other four are injected only after the constructor returns, so CancelOrderPresenter's
    // constructor must not depend on them.
    CancelOrderPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CancelOrderPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CancelOrderPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CancelOrderPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. Argument order must match the fields.
   */
  public static CancelOrderPresenterFactory create(
      a_2<CancelReasonModel> modelProvider,
      a_2<CancelReasonView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new CancelOrderPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
