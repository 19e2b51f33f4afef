package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.MyQmCardPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for MyQmCardPresenter's four shared fields. The caller owns the instance, and a
 * null argument is stored as given.
 */
public final class MyQmCardPresenterInjector implements b_2<MyQmCardPresenter> {
    public static void injectErrorHandler(MyQmCardPresenter myqmcardpresenter, RxErrorHandler rxerrorhandler) {
        // Overwrites the previous value. Calling it twice keeps only the second handler.
        myqmcardpresenter.errorHandler = rxerrorhandler;
    }

    public static void injectApplication(MyQmCardPresenter myqmcardpresenter, Application application) {
        myqmcardpresenter.application = application;
    }

    public static void injectImageLoader(MyQmCardPresenter myqmcardpresenter, ImageLoader imageloader) {
        myqmcardpresenter.imageLoader = imageloader;
    }

    public static void injectAppManager(MyQmCardPresenter myqmcardpresenter, AppManager appmanager) {
        myqmcardpresenter.appManager = appmanager;
    }
}
