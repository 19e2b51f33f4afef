/*
 * Stores four dependencies directly into a SetPayPwdPresenter's errorHandler, application,
 * imageLoader and appManager fields. Since this class is outside the presenter's package and is
 * not a subclass, those fields must be public.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SetPayPwdPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetPayPwdPresenterInjector implements MembersInjector<SetPayPwdPresenter> {
    /**
     * Calling this does not alter the presenter; only the static setters, as called by
     * SetPayPwdPresenterFactory.get(), assign the fields.
     */
    @Override
    public void injectMembers(SetPayPwdPresenter instance) {
        // Members are set by the factory through the static methods below.
    }

    /**
     * Stores its argument as given, null included, overwriting any earlier value.
     */
    public static void injectRxErrorHandler(SetPayPwdPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(SetPayPwdPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(SetPayPwdPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(SetPayPwdPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
