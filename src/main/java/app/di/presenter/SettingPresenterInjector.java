/*
 * Assigns four dependencies to an existing SettingPresenter. Each call to injectMembers reads each
 * stored provider once and hands the values to static setters. SettingPresenterFactory also calls
 * those setters right after construction, so both routes fill the same fields.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterInjector implements MembersInjector<SettingPresenter> {
    private final Provider<RxErrorHandler> rxerrorhandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageloaderProvider;
    private final Provider<AppManager> appmanagerProvider;

    public SettingPresenterInjector(
            Provider<RxErrorHandler> rxerrorhandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageloaderProvider,
            Provider<AppManager> appmanagerProvider) {
        this.rxerrorhandlerProvider = rxerrorhandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageloaderProvider = imageloaderProvider;
        this.appmanagerProvider = appmanagerProvider;
    }

    @Override
    public void injectMembers(SettingPresenter instance) {
        injectErrorHandler(instance, rxerrorhandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageloaderProvider.get());
        injectAppManager(instance, appmanagerProvider.get());
    }

    public static void injectErrorHandler(SettingPresenter settingpresenter, RxErrorHandler rxerrorhandler) {
        // Writes the presenter field directly from another package, so errorHandler must stay
        // public. Renaming it there means editing this line, and a null value is stored unchanged.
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
