/*
 * Assigns four dependencies straight onto a CardListPagerPresenter's mErrorHandler, mApplication,
 * mImageLoader and mAppManager fields. Since the presenter lives in another package and this class
 * is not a subclass, those fields must be public for these assignments to compile.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CardListPagerPresenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CardListPagerPresenterInjector implements MembersInjector<CardListPagerPresenter> {
    /**
     * Calling this leaves the presenter untouched; the four fields get values only through the
     * static setters, as CardListPagerPresenterFactory.get() calls them.
     */
    @Override
    public void injectMembers(CardListPagerPresenter instance) {
        // Members are set by the factory through the static methods below.
    }

    /**
     * Each setter stores its argument as given, with no null check, replacing any earlier value.
     */
    public static void injectRxErrorHandler(CardListPagerPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(CardListPagerPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(CardListPagerPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(CardListPagerPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
