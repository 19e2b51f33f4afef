/*
 * Assigns the error handler, application, image loader and app manager onto a
 * PickUpStoresPresenter, using a mix of field names: errorHandler, mApplication, mImageLoader and
 * appManager. Because this class is in another package and not a subclass, each of those fields
 * must be public.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.PickUpStoresPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PickUpStoresPresenterInjector implements MembersInjector<PickUpStoresPresenter> {
    /**
     * Has no effect on the presenter; PickUpStoresPresenterFactory.get() sets the fields through
     * the static setters instead.
     */
    @Override
    public void injectMembers(PickUpStoresPresenter instance) {
        // Members are set by the factory through the static methods below.
    }

    /**
     * Each setter stores the argument unchecked, so null passes through and a repeated call
     * overwrites the earlier value.
     */
    public static void injectRxErrorHandler(PickUpStoresPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(PickUpStoresPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(PickUpStoresPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(PickUpStoresPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
