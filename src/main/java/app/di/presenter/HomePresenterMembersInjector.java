package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.HomePresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds static setters that assign HomePresenter's public fields. A null argument is kept, and
 * later calls overwrite.
 */
public final class HomePresenterMembersInjector implements b_2<HomePresenter> {


    public static void injectAppManager(HomePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(HomePresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * The handler is stored in errorHandler for this presenter.
     */
    public static void injectRxErrorHandler(HomePresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(HomePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
