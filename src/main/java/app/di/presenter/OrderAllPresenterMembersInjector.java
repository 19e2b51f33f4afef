package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderAllPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds static setters that write OrderAllPresenter's public fields directly. Null is stored
 * without complaint.
 */
public final class OrderAllPresenterMembersInjector implements b_2<OrderAllPresenter> {


    public static void injectAppManager(OrderAllPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(OrderAllPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * The target field for the handler here is errorHandler.
     */
    public static void injectRxErrorHandler(OrderAllPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(OrderAllPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
