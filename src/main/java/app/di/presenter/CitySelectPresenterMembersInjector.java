/*
 * Fills the four framework fields of a CitySelectPresenter that already exists. As a Dagger
 * MembersInjector it holds one Provider per dependency, and injectMembers takes one value from
 * each and hands it to the matching static setter. The setters are static, so code that builds the
 * presenter itself can call them without an injector instance.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CitySelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CitySelectPresenterMembersInjector implements MembersInjector<CitySelectPresenter> {
    /**
     * These are kept as Providers, not values, so each injectMembers call asks every one of them
     * again for its current value.
     */
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    public CitySelectPresenterMembersInjector(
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
     * The order is app manager, application, error handler, then image loader. A null instance
     * throws NullPointerException in injectAppManager after appManagerProvider.get() has already
     * run, so no field on the presenter gets set.
     */
    @Override
    public void injectMembers(CitySelectPresenter instance) {
        injectAppManager(instance, appManagerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }



    /**
     * These are direct field writes from another package, so CitySelectPresenter must keep these
     * fields public. Nothing is checked, and a null argument is stored as null.
     */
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
