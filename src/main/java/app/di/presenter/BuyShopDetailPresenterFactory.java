/*
 * Builds a new BuyShopDetailPresenter on every get() call. The CreateOrderModel2 and
 * CreateOrderView providers supply its constructor arguments, and four more providers supply
 * services that BuyShopDetailPresenterMembersInjector assigns to the instance afterwards. The six
 * providers are captured once, through the constructor or the equivalent static create, and kept
 * in final fields.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.CreateOrderModel2;
import app.contract.CreateOrderView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.BuyShopDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BuyShopDetailPresenterFactory implements Factory<BuyShopDetailPresenter> {
  public final Provider<CreateOrderModel2> modelProvider;

  /**
   * Supplies the CreateOrderView passed as the presenter's second constructor argument.
   */
  public final Provider<CreateOrderView> repositoryProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public BuyShopDetailPresenterFactory(Provider<CreateOrderModel2> modelProvider,
      Provider<CreateOrderView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public BuyShopDetailPresenter get() {
    // Construction comes first because the four field assignments below need an existing instance.
    // As a result, code inside the presenter constructor sees those fields unset.
    BuyShopDetailPresenter instance = new BuyShopDetailPresenter(modelProvider.get(), repositoryProvider.get());
    // The order of the four assignments does not matter here, since each writes a separate field.
    // If any provider throws, the presenter is never returned.
    BuyShopDetailPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    BuyShopDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BuyShopDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BuyShopDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static BuyShopDetailPresenterFactory create(
      Provider<CreateOrderModel2> modelProvider, Provider<CreateOrderView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BuyShopDetailPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
