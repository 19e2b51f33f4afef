package app.di.presenter;

import android.app.Application;

import app.contract.UserModel3;
import app.contract.UserView2;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.IntegralPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralPresenterModule implements b_2<IntegralPresenter> {
  public final a_2<UserModel3> firstRepositoryProvider;

  public final a_2<UserView2> secondRepositoryProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public IntegralPresenterModule(a_2<UserModel3> firstRepositoryProvider,
      a_2<UserView2> secondRepositoryProvider,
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
  public IntegralPresenter get() {
    IntegralPresenter instance = new IntegralPresenter(firstRepositoryProvider.get(), secondRepositoryProvider.get());
    IntegralPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    IntegralPresenterInjector.injectApplication(instance, applicationProvider.get());
    IntegralPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    IntegralPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static IntegralPresenterModule create(a_2<UserModel3> firstRepositoryProvider,
      a_2<UserView2> secondRepositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
    return new IntegralPresenterModule(firstRepositoryProvider, secondRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
