/*
 * Builds a new CancelOrderPresenter on each get() call. It first constructs the presenter from a
 * CancelReasonModel and a CancelReasonView, then sets the error handler, application, image loader
 * and app manager through the static setters of CancelOrderPresenterMembersInjector. The six
 * providers are fixed when the factory is made. Every get() asks each of them again, so whether
 * two presenters share a collaborator depends on how those providers are bound.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.CancelReasonModel;
import app.contract.CancelReasonView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CancelOrderPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CancelOrderPresenterFactory implements Factory<CancelOrderPresenter> {
  /**
   * The provider fields are public but final, so a factory keeps the same six providers for its
   * whole life.
   */
  public final Provider<CancelReasonModel> modelProvider;

  public final Provider<CancelReasonView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public CancelOrderPresenterFactory(
      Provider<CancelReasonModel> modelProvider,
      Provider<CancelReasonView> viewProvider,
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
   * Constructor arguments are fetched first, so the four injected fields are not yet set by this
   * method while the presenter's constructor runs. If any provider throws, the partly filled
   * instance is dropped and the exception reaches the caller.
   */
  @Override
  public CancelOrderPresenter get() {
    CancelOrderPresenter instance = new CancelOrderPresenter(modelProvider.get(), viewProvider.get());
    CancelOrderPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CancelOrderPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CancelOrderPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CancelOrderPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on every call with the same argument order as the constructor; nothing
   * is cached here.
   */
  public static CancelOrderPresenterFactory create(
      Provider<CancelReasonModel> modelProvider,
      Provider<CancelReasonView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CancelOrderPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
