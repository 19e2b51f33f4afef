package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.HomeCommodityPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds static setters that write public fields of the presenter directly, with no null check.
 * Narrowing a field's visibility breaks this class.
 */
public final class HomeCommodityPresenterMembersInjector implements b_2<HomeCommodityPresenter> {


    public static void injectAppManager(HomeCommodityPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(HomeCommodityPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * For this presenter the handler is kept in the field named errorHandler.
     */
    public static void injectRxErrorHandler(HomeCommodityPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(HomeCommodityPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
