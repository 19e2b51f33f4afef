package app.di.presenter;

import android.app.Application;

import app.contract.ShopModel;
import app.contract.ShopView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.ShopMapPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopMapPresenter_Factory implements b_2<ShopMapPresenter> {
  public final a_2<ShopModel> firstRepositoryProvider;

  public final a_2<ShopView> secondRepositoryProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public ShopMapPresenter_Factory(a_2<ShopModel> firstRepositoryProvider,
      a_2<ShopView> secondRepositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
    this.firstRepositoryProvider = firstRepositoryProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ShopMapPresenter get() {
    ShopMapPresenter instance = new ShopMapPresenter(firstRepositoryProvider.get(), secondRepositoryProvider.get());
    ShopMapPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ShopMapPresenterInjector.injectApplication(instance, applicationProvider.get());
    ShopMapPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ShopMapPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static ShopMapPresenter_Factory create(a_2<ShopModel> firstRepositoryProvider,
      a_2<ShopView> secondRepositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
    return new ShopMapPresenter_Factory(firstRepositoryProvider, secondRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
