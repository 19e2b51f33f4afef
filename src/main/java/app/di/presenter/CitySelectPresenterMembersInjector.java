package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CitySelectPresenter;

import d.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds static setters only, one per field. The assignments reach into another package, so every
 * target field must remain public. Passing null simply clears the field.
 */
public final class CitySelectPresenterMembersInjector implements b_2<CitySelectPresenter> {


    public static void injectAppManager(CitySelectPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(CitySelectPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectRxErrorHandler(CitySelectPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(CitySelectPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
