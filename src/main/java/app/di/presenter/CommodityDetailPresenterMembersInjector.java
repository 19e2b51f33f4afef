/*
 * Injects the app manager, application, error handler and image loader into an existing
 * CommodityDetailPresenter. The injector instance keeps one Provider per dependency, and
 * injectMembers takes a value from each and passes it to the matching static setter.
 * CommodityDetailPresenterFactory skips the instance form and calls those static setters directly
 * after it constructs the presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CommodityDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommodityDetailPresenterMembersInjector implements MembersInjector<CommodityDetailPresenter> {
    /**
     * All four are final and set once in the constructor; nothing reassigns them later.
     */
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    public CommodityDetailPresenterMembersInjector(
            Provider<AppManager> appManagerProvider,
            Provider<Application> applicationProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<ImageLoader> imageLoaderProvider) {
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * The order is app manager, application, error handler, then image loader. Each setter
     * overwrites its field, so calling this twice replaces the values with fresh ones from the
     * Providers.
     */
    @Override
    public void injectMembers(CommodityDetailPresenter instance) {
        injectAppManager(instance, appManagerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }



    /**
     * Writes the presenter's field directly. That field must stay visible from this package, and a
     * null argument is stored without complaint.
     */
    public static void injectAppManager(CommodityDetailPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(CommodityDetailPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectRxErrorHandler(CommodityDetailPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(CommodityDetailPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
