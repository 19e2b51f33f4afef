package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.RegimentBuyPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegimentBuyPresenter_MembersInjector implements b_2<RegimentBuyPresenter> {

  public static void injectAppManager(RegimentBuyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(RegimentBuyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(RegimentBuyPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(RegimentBuyPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
