package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.QmCardListPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for QmCardListPresenter's four shared fields. Arguments are assigned as given,
 * null included, and overwrite earlier values.
 */
public final class QmCardListPresenterInjector implements b_2<QmCardListPresenter> {
    public static void injectErrorHandler(QmCardListPresenter qmcardlistpresenter, RxErrorHandler rxerrorhandler) {
        // Sets errorHandler; the last call made is the one that sticks.
        qmcardlistpresenter.errorHandler = rxerrorhandler;
    }

    public static void injectApplication(QmCardListPresenter qmcardlistpresenter, Application application) {
        qmcardlistpresenter.application = application;
    }

    public static void injectImageLoader(QmCardListPresenter qmcardlistpresenter, ImageLoader imageloader) {
        qmcardlistpresenter.imageLoader = imageloader;
    }

    public static void injectAppManager(QmCardListPresenter qmcardlistpresenter, AppManager appmanager) {
        qmcardlistpresenter.appManager = appmanager;
    }
}
