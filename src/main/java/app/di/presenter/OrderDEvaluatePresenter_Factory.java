/*
 * Produces a new OrderDEvaluatePresenter on every get(). The order cancel model and order action
 * view providers supply its constructor arguments. The error handler, application, image loader
 * and app manager then go to OrderDEvaluatePresenterInjector's static methods for that instance.
 * The six providers are public final fields assigned once in the constructor, and the static
 * create method only forwards to that constructor. Since no result is kept, each get() calls every
 * provider again.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.OrderActionView;
import app.contract.OrderCancelModel;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDEvaluatePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDEvaluatePresenter_Factory implements Factory<OrderDEvaluatePresenter> {
  public final Provider<OrderCancelModel> firstRepositoryProvider;

  public final Provider<OrderActionView> secondRepositoryProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public OrderDEvaluatePresenter_Factory(Provider<OrderCancelModel> firstRepositoryProvider,
      Provider<OrderActionView> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.firstRepositoryProvider = firstRepositoryProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OrderDEvaluatePresenter get() {
    // The presenter has to be built before injection because each inject call takes it as its
    // target. The model is read first, then the view.
    OrderDEvaluatePresenter instance = new OrderDEvaluatePresenter(firstRepositoryProvider.get(), secondRepositoryProvider.get());
    OrderDEvaluatePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OrderDEvaluatePresenterInjector.injectApplication(instance, applicationProvider.get());
    OrderDEvaluatePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderDEvaluatePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Adds no validation. Null providers are stored as given and only surface as an exception when
   * get() later calls them.
   */
  public static OrderDEvaluatePresenter_Factory create(
      Provider<OrderCancelModel> firstRepositoryProvider,
      Provider<OrderActionView> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new OrderDEvaluatePresenter_Factory(firstRepositoryProvider, secondRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
