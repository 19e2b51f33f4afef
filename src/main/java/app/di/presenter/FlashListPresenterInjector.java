package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.FlashListPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write the four shared collaborators into FlashListPresenter's fields.
 * Nothing here creates the presenter, and no argument is checked for null.
 */
public final class FlashListPresenterInjector implements b_2<FlashListPresenter> {
    public static void injectErrorHandler(FlashListPresenter flashlistpresenter, RxErrorHandler rxerrorhandler) {
        // Replaces any handler already set, so a later call wins.
        flashlistpresenter.errorHandler = rxerrorhandler;
    }

    public static void injectApplication(FlashListPresenter flashlistpresenter, Application application) {
        flashlistpresenter.application = application;
    }

    public static void injectImageLoader(FlashListPresenter flashlistpresenter, ImageLoader imageloader) {
        flashlistpresenter.imageLoader = imageloader;
    }

    public static void injectAppManager(FlashListPresenter flashlistpresenter, AppManager appmanager) {
        flashlistpresenter.appManager = appmanager;
    }
}
