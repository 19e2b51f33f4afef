package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.RefundApplyPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds static setters that write public fields of RefundApplyPresenter in another package. No
 * validation is done, so null overwrites any existing value.
 */
public final class RefundApplyPresenterMembersInjector implements b_2<RefundApplyPresenter> {


    public static void injectAppManager(RefundApplyPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(RefundApplyPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectRxErrorHandler(RefundApplyPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(RefundApplyPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
