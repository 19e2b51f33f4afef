/*
 * Sets the mErrorHandler, mApplication, mImageLoader and mAppManager fields of a
 * CategoryListPresenter by direct assignment. Because this class is outside the presenter's
 * package and does not extend it, those fields have to be public.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CategoryListPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryListPresenterInjector implements MembersInjector<CategoryListPresenter> {
    /**
     * Does nothing to the instance; the four fields are filled only when the static setters are
     * called, as CategoryListPresenterFactory.get() does.
     */
    @Override
    public void injectMembers(CategoryListPresenter instance) {
        // Members are set by the factory through the static methods below.
    }

    /**
     * Every setter copies its argument in unchecked, so a null is stored as null and a second call
     * overwrites the first.
     */
    public static void injectRxErrorHandler(CategoryListPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(CategoryListPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(CategoryListPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(CategoryListPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
