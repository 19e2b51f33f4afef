package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CommodityDetailPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds static setters that write public fields of CommodityDetailPresenter directly. Because the
 * presenter lives in another package, those fields must remain public. Passing null clears a
 * field.
 */
public final class CommodityDetailPresenterMembersInjector implements b_2<CommodityDetailPresenter> {


    public static void injectAppManager(CommodityDetailPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(CommodityDetailPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectRxErrorHandler(CommodityDetailPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(CommodityDetailPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
