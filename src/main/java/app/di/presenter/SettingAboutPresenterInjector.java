/*
 * Puts four dependencies into a SettingAboutPresenter by assigning its errorHandler, application,
 * imageLoader and appManager fields. This class is in another package and does not extend the
 * presenter, so those fields must be public for these assignments to compile.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SettingAboutPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingAboutPresenterInjector implements MembersInjector<SettingAboutPresenter> {
    /**
     * A call here changes nothing; the fields are filled only when
     * SettingAboutPresenterFactory.get() calls the static setters.
     */
    @Override
    public void injectMembers(SettingAboutPresenter instance) {
        // Members are set by the factory through the static methods below.
    }

    /**
     * Each setter assigns its argument without a check, so null is stored and a repeated call
     * replaces the earlier value.
     */
    public static void injectRxErrorHandler(SettingAboutPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(SettingAboutPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(SettingAboutPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(SettingAboutPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
