package app.di.presenter;

import android.app.Application;

import app.contract.OrderActionView;
import app.contract.OrderCancelModel;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDEvaluatePresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDEvaluatePresenter_Factory implements b_2<OrderDEvaluatePresenter> {
  public final a_2<OrderCancelModel> firstRepositoryProvider;

  public final a_2<OrderActionView> secondRepositoryProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public OrderDEvaluatePresenter_Factory(a_2<OrderCancelModel> firstRepositoryProvider,
      a_2<OrderActionView> secondRepositoryProvider,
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
  public OrderDEvaluatePresenter get() {
    OrderDEvaluatePresenter instance = new OrderDEvaluatePresenter(firstRepositoryProvider.get(), secondRepositoryProvider.get());
    OrderDEvaluatePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OrderDEvaluatePresenterInjector.injectApplication(instance, applicationProvider.get());
    OrderDEvaluatePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderDEvaluatePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static OrderDEvaluatePresenter_Factory create(
      a_2<OrderCancelModel> firstRepositoryProvider,
      a_2<OrderActionView> secondRepositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
    return new OrderDEvaluatePresenter_Factory(firstRepositoryProvider, secondRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
