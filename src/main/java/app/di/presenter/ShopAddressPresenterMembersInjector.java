package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.ShopAddressPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds static setters that assign the presenter's public fields from another package. They do no
 * null checks, and each call replaces the prior value.
 */
public final class ShopAddressPresenterMembersInjector implements b_2<ShopAddressPresenter> {


    public static void injectAppManager(ShopAddressPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(ShopAddressPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * In this presenter the handler field is named errorHandler.
     */
    public static void injectRxErrorHandler(ShopAddressPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(ShopAddressPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
