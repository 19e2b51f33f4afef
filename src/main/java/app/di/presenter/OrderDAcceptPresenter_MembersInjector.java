package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDAcceptPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDAcceptPresenter_MembersInjector implements b_2<OrderDAcceptPresenter> {

  public static void injectAppManager(OrderDAcceptPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(OrderDAcceptPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(OrderDAcceptPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(OrderDAcceptPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
