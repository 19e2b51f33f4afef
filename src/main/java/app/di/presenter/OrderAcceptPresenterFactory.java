/*
 * Dagger factory that builds an OrderDAcceptPresenter. get() passes the model and view from their
 * providers to the constructor, then sets four framework fields through the static methods of
 * OrderDAcceptPresenter_MembersInjector. Each get() call creates a new presenter and calls every
 * provider's get once; nothing is cached in this class. create is a static shortcut for the
 * constructor.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDAcceptPresenter;

import dagger.internal.Factory;

import app.contract.OrderListModel;
import app.contract.OrderListView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderAcceptPresenterFactory implements Factory<OrderDAcceptPresenter> {
  /**
   * Each provider is read on every get(), so whether its value is shared depends on the provider
   * that was passed in.
   */
  public final Provider<OrderListModel> modelProvider;

  public final Provider<OrderListView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public OrderAcceptPresenterFactory(Provider<OrderListModel> modelProvider,
      Provider<OrderListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public OrderDAcceptPresenter get() {
    // Constructor injection comes first and field injection follows, so the four injected fields
    // are still unset while the presenter's constructor runs.
    OrderDAcceptPresenter instance = new OrderDAcceptPresenter(modelProvider.get(), viewProvider.get());
    OrderDAcceptPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    OrderDAcceptPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    OrderDAcceptPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderDAcceptPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static OrderAcceptPresenterFactory create(Provider<OrderListModel> modelProvider,
      Provider<OrderListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // This takes the same six providers in the same order as the constructor.
    return new OrderAcceptPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
