package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SettingPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for SettingPresenter's four shared fields. Values are stored as passed, including
 * null, and each call overwrites the previous one.
 */
public final class SettingPresenterInjector implements b_2<SettingPresenter> {
    public static void injectErrorHandler(SettingPresenter settingpresenter, RxErrorHandler rxerrorhandler) {
        // Writes the field named errorHandler, not rxErrorHandler.
        settingpresenter.errorHandler = rxerrorhandler;
    }

    public static void injectApplication(SettingPresenter settingpresenter, Application application) {
        settingpresenter.application = application;
    }

    public static void injectImageLoader(SettingPresenter settingpresenter, ImageLoader imageloader) {
        settingpresenter.imageLoader = imageloader;
    }

    public static void injectAppManager(SettingPresenter settingpresenter, AppManager appmanager) {
        settingpresenter.appManager = appmanager;
    }
}
