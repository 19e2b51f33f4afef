package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.NewsPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds static setters that write public presenter fields directly. A null argument is stored as
 * is, and repeated calls overwrite.
 */
public final class NewsPresenterMembersInjector implements b_2<NewsPresenter> {


    public static void injectAppManager(NewsPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(NewsPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * The handler goes into the field errorHandler, not rxErrorHandler.
     */
    public static void injectRxErrorHandler(NewsPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(NewsPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
