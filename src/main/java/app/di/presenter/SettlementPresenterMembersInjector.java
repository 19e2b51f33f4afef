/*
 * Supplies an existing SettlementPresenter with its app manager, application, error handler and
 * image loader. The injector stores one Provider per dependency, and injectMembers takes a value
 * from each and passes it to a static setter that assigns the matching presenter field. Code that
 * constructs the presenter itself can also call the static setters on their own.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SettlementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettlementPresenterMembersInjector implements MembersInjector<SettlementPresenter> {
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    public SettlementPresenterMembersInjector(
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
     * Setters run app manager, application, error handler, then image loader. A null instance
     * fails with NullPointerException at the first assignment.
     */
    @Override
    public void injectMembers(SettlementPresenter instance) {
        injectAppManager(instance, appManagerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }



    /**
     * These are bare assignments from another package, so the target fields must be public; nulls
     * are stored unchecked.
     */
    public static void injectAppManager(SettlementPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(SettlementPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * The handler goes into the presenter's errorHandler field.
     */
    public static void injectRxErrorHandler(SettlementPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(SettlementPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
