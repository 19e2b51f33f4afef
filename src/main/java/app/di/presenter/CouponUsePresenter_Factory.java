package app.di.presenter;

import android.app.Application;

import app.contract.CategoryModel3;
import app.contract.CategoryView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CouponUsePresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CouponUsePresenter_Factory implements b_2<CouponUsePresenter> {
  public final a_2<CategoryModel3> firstRepositoryProvider;

  public final a_2<CategoryView> secondRepositoryProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public CouponUsePresenter_Factory(a_2<CategoryModel3> firstRepositoryProvider,
      a_2<CategoryView> secondRepositoryProvider,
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
  public CouponUsePresenter get() {
    CouponUsePresenter instance = new CouponUsePresenter(firstRepositoryProvider.get(), secondRepositoryProvider.get());
    CouponUsePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CouponUsePresenterInjector.injectApplication(instance, applicationProvider.get());
    CouponUsePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CouponUsePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static CouponUsePresenter_Factory create(a_2<CategoryModel3> firstRepositoryProvider,
      a_2<CategoryView> secondRepositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
    return new CouponUsePresenter_Factory(firstRepositoryProvider, secondRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
