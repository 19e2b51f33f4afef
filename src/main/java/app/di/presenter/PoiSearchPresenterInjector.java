package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.PoiSearchPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for PoiSearchPresenter's four shared fields. The presenter is passed in, never
 * created here, and values are assigned without null checks.
 */
public final class PoiSearchPresenterInjector implements b_2<PoiSearchPresenter> {
    public static void injectErrorHandler(PoiSearchPresenter poisearchpresenter, RxErrorHandler rxerrorhandler) {
        // A repeated call replaces the earlier handler; nothing is merged.
        poisearchpresenter.errorHandler = rxerrorhandler;
    }

    public static void injectApplication(PoiSearchPresenter poisearchpresenter, Application application) {
        poisearchpresenter.application = application;
    }

    public static void injectImageLoader(PoiSearchPresenter poisearchpresenter, ImageLoader imageloader) {
        poisearchpresenter.imageLoader = imageloader;
    }

    public static void injectAppManager(PoiSearchPresenter poisearchpresenter, AppManager appmanager) {
        poisearchpresenter.appManager = appmanager;
    }
}
