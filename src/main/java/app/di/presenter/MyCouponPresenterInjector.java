/*
 * Writes four dependencies onto a MyCouponPresenter's errorHandler, application, imageLoader and
 * appManager fields. Those fields must be public, as this class is in another package and does not
 * extend the presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.MyCouponPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCouponPresenterInjector implements MembersInjector<MyCouponPresenter> {
    /**
     * Leaves the instance as it was; the fields are set only when MyCouponPresenterFactory.get()
     * calls the static setters below.
     */
    @Override
    public void injectMembers(MyCouponPresenter instance) {
        // Members are set by the factory through the static methods below.
    }

    /**
     * The argument is stored as given, null included, and replaces whatever the field held.
     */
    public static void injectRxErrorHandler(MyCouponPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(MyCouponPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(MyCouponPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(MyCouponPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
