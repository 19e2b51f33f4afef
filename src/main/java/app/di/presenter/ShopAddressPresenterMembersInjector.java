/*
 * Assigns the app manager, application, error handler and image loader to an existing
 * ShopAddressPresenter. injectMembers takes one value from each stored Provider and passes it to
 * the matching static setter. ShopAddressPresenterFactory uses these same static setters right
 * after constructing the presenter, without going through this injector's Providers.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.ShopAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopAddressPresenterMembersInjector implements MembersInjector<ShopAddressPresenter> {
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    public ShopAddressPresenterMembersInjector(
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
     * Runs app manager, application, error handler, then image loader. Each call re-queries the
     * Providers and overwrites earlier values, and a null instance throws NullPointerException at
     * the first assignment.
     */
    @Override
    public void injectMembers(ShopAddressPresenter instance) {
        injectAppManager(instance, appManagerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }



    public static void injectAppManager(ShopAddressPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(ShopAddressPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * Stores the handler in errorHandler. Like every setter here it is a plain public-field
     * assignment that accepts null.
     */
    public static void injectRxErrorHandler(ShopAddressPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(ShopAddressPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
