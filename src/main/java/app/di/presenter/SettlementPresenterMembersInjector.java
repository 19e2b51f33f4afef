package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SettlementPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds static setters only, one per presenter field. Each writes the field directly, so that
 * field must stay public, because the presenter lives in another package. A null argument
 * overwrites any earlier value.
 */
public final class SettlementPresenterMembersInjector implements b_2<SettlementPresenter> {


    public static void injectAppManager(SettlementPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(SettlementPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectRxErrorHandler(SettlementPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(SettlementPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
