/*
 * Dagger factory that builds a RegimentBuyPresenter. get() passes the model and view from their
 * providers to the constructor, then sets four framework fields through the static methods of
 * RegimentBuyPresenter_MembersInjector. Every get() call creates a new presenter and calls each
 * provider's get once, with no caching here. create is a static equivalent of the constructor.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.RegimentBuyPresenter;

import dagger.internal.Factory;

import app.contract.BuyModel;
import app.contract.BuyView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegimentBuyPresenterFactory implements Factory<RegimentBuyPresenter> {
  /**
   * Each provider is read on every get(), so whether its value is shared depends on the provider
   * supplied.
   */
  public final Provider<BuyModel> modelProvider;

  public final Provider<BuyView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public RegimentBuyPresenterFactory(Provider<BuyModel> modelProvider,
      Provider<BuyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RegimentBuyPresenter get() {
    // The presenter is built before any field is injected, so the error handler, application,
    // image loader and app manager are unset inside its constructor.
    RegimentBuyPresenter instance = new RegimentBuyPresenter(modelProvider.get(), viewProvider.get());
    RegimentBuyPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    RegimentBuyPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    RegimentBuyPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RegimentBuyPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static RegimentBuyPresenterFactory create(Provider<BuyModel> modelProvider,
      Provider<BuyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // This takes the same six providers in the same order as the constructor.
    return new RegimentBuyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
