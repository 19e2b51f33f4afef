package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.RefundAndSalePresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds static setters that assign public fields of the presenter in another package. They do no
 * checks, so null replaces whatever was there.
 */
public final class RefundAndSalePresenterMembersInjector implements b_2<RefundAndSalePresenter> {


    public static void injectAppManager(RefundAndSalePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(RefundAndSalePresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * This presenter keeps the handler under the name errorHandler.
     */
    public static void injectRxErrorHandler(RefundAndSalePresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(RefundAndSalePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
