/*
 * Fills four fields of an already built FlashListPresenter. injectMembers takes one value from
 * each held provider in a fixed order and passes it to a static setter. Those setters can also be
 * called directly with values already in hand, bypassing the providers.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.FlashListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FlashListPresenterInjector implements MembersInjector<FlashListPresenter> {
    private final Provider<RxErrorHandler> rxerrorhandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageloaderProvider;
    private final Provider<AppManager> appmanagerProvider;

    public FlashListPresenterInjector(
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
    public void injectMembers(FlashListPresenter instance) {
        injectErrorHandler(instance, rxerrorhandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageloaderProvider.get());
        injectAppManager(instance, appmanagerProvider.get());
    }

    public static void injectErrorHandler(FlashListPresenter flashlistpresenter, RxErrorHandler rxerrorhandler) {
        // The error handler goes into the field named errorHandler. That field is written from
        // another package, so it has to remain public, and a null argument is stored unchanged.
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
