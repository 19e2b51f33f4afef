/*
 * Injects the app manager, application, error handler and image loader into an existing
 * OrderAllPresenter. The injector instance holds one Provider per dependency, and injectMembers
 * hands a fresh value from each to a static setter. OrderAllPresenterFactory calls those static
 * setters directly after building the presenter, bypassing these Providers.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderAllPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderAllPresenterMembersInjector implements MembersInjector<OrderAllPresenter> {
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    public OrderAllPresenterMembersInjector(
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
     * Runs app manager, application, error handler, then image loader. Repeated calls re-query the
     * Providers and overwrite the previous values.
     */
    @Override
    public void injectMembers(OrderAllPresenter instance) {
        injectAppManager(instance, appManagerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }



    /**
     * This is a direct assignment from another package, so the target fields must be public; a
     * null argument is stored as null.
     */
    public static void injectAppManager(OrderAllPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(OrderAllPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectRxErrorHandler(OrderAllPresenter instance, RxErrorHandler rxErrorHandler) {
        // The handler is written to the presenter's errorHandler field.
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(OrderAllPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
