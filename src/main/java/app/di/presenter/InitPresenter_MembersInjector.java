package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.InitPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InitPresenter_MembersInjector implements b_2<InitPresenter> {

  public static void injectAppManager(InitPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(InitPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(InitPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(InitPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
