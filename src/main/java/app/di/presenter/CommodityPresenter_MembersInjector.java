package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CommodityPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommodityPresenter_MembersInjector implements b_2<CommodityPresenter> {

  public static void injectAppManager(CommodityPresenter commodityPresenter,
      AppManager appManager) {
    commodityPresenter.appManager = appManager;
  }

  public static void injectApplication(CommodityPresenter commodityPresenter,
      Application application) {
    commodityPresenter.application = application;
  }

  public static void injectRxErrorHandler(CommodityPresenter commodityPresenter,
      RxErrorHandler rxErrorHandler) {
    commodityPresenter.rxErrorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(CommodityPresenter commodityPresenter,
      ImageLoader imageLoader) {
    commodityPresenter.imageLoader = imageLoader;
  }
}
