/*
 * Creates a PayBillsPresenter per get() call. The constructor takes a QmCardBillsModel and a
 * QmCardBillsView, and the four remaining collaborators are assigned afterwards through
 * PayBillsPresenterMembersInjector's static setters. All six providers are fixed when the factory
 * is created and queried anew on every get(). Whether collaborators are shared between presenters
 * therefore depends on how the providers are bound.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.QmCardBillsModel;
import app.contract.QmCardBillsView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.PayBillsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayBillsPresenterFactory implements Factory<PayBillsPresenter> {
  /**
   * Final public provider fields are exposed for reading; the set of providers never changes after
   * construction.
   */
  public final Provider<QmCardBillsModel> modelProvider;

  public final Provider<QmCardBillsView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public PayBillsPresenterFactory(
      Provider<QmCardBillsModel> modelProvider,
      Provider<QmCardBillsView> viewProvider,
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
   * The constructor runs first, with model and view only, and the error handler, application,
   * image loader and app manager follow in that order. If a provider throws, get() propagates the
   * exception and returns nothing.
   */
  @Override
  public PayBillsPresenter get() {
    PayBillsPresenter instance = new PayBillsPresenter(modelProvider.get(), viewProvider.get());
    PayBillsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PayBillsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PayBillsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PayBillsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory wrapping the given providers, in constructor order.
   */
  public static PayBillsPresenterFactory create(
      Provider<QmCardBillsModel> modelProvider,
      Provider<QmCardBillsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PayBillsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
