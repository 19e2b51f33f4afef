package app.di.presenter;

import android.app.Application;

import app.contract.SaleItemView;
import app.contract.SaleModel;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SaleAllPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleAllPresenterModule implements b_2<SaleAllPresenter> {
  public final a_2<SaleModel> firstRepositoryProvider;

  public final a_2<SaleItemView> secondRepositoryProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public SaleAllPresenterModule(a_2<SaleModel> firstRepositoryProvider,
      a_2<SaleItemView> secondRepositoryProvider,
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
  public SaleAllPresenter get() {
    SaleAllPresenter instance = new SaleAllPresenter(firstRepositoryProvider.get(), secondRepositoryProvider.get());
    SaleAllPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SaleAllPresenterInjector.injectApplication(instance, applicationProvider.get());
    SaleAllPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SaleAllPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static SaleAllPresenterModule create(a_2<SaleModel> firstRepositoryProvider,
      a_2<SaleItemView> secondRepositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
    return new SaleAllPresenterModule(firstRepositoryProvider, secondRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
