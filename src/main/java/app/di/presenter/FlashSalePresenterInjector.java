/*
 * Assigns the error handler, application, image loader and app manager onto an existing
 * FlashSalePresenter. injectMembers reads each stored provider once and delegates to a static
 * setter. FlashSalePresenterFactory reuses those setters right after it constructs a presenter, so
 * both paths write the same four fields.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.FlashSalePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FlashSalePresenterInjector implements MembersInjector<FlashSalePresenter> {
    private final Provider<RxErrorHandler> rxerrorhandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageloaderProvider;
    private final Provider<AppManager> appmanagerProvider;

    public FlashSalePresenterInjector(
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
    public void injectMembers(FlashSalePresenter instance) {
        injectErrorHandler(instance, rxerrorhandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageloaderProvider.get());
        injectAppManager(instance, appmanagerProvider.get());
    }

    /**
     * Direct field write from another package, so errorHandler must stay public on the presenter;
     * null is stored without a check.
     */
    public static void injectErrorHandler(FlashSalePresenter flashsalepresenter, RxErrorHandler rxerrorhandler) {
        flashsalepresenter.errorHandler = rxerrorhandler;
    }

    public static void injectApplication(FlashSalePresenter flashsalepresenter, Application application) {
        flashsalepresenter.application = application;
    }

    public static void injectImageLoader(FlashSalePresenter flashsalepresenter, ImageLoader imageloader) {
        flashsalepresenter.imageLoader = imageloader;
    }

    public static void injectAppManager(FlashSalePresenter flashsalepresenter, AppManager appmanager) {
        flashsalepresenter.appManager = appmanager;
    }
}
