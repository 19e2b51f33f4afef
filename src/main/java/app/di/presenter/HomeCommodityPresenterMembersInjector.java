/*
 * Sets the app manager, application, error handler and image loader on a HomeCommodityPresenter
 * that already exists. injectMembers takes one value from each stored Provider and hands it to a
 * static setter. Code that builds the presenter itself can call those setters directly.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.HomeCommodityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeCommodityPresenterMembersInjector implements MembersInjector<HomeCommodityPresenter> {
    /**
     * These are held as Providers, so each injectMembers call fetches its values at call time.
     */
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    public HomeCommodityPresenterMembersInjector(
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
     * A null instance raises NullPointerException on the first assignment, after
     * appManagerProvider.get() has run but before any field is set.
     */
    @Override
    public void injectMembers(HomeCommodityPresenter instance) {
        injectAppManager(instance, appManagerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }



    public static void injectAppManager(HomeCommodityPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(HomeCommodityPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * The RxErrorHandler goes into the presenter's field named errorHandler, not rxErrorHandler,
     * so renaming that field means changing this line.
     */
    public static void injectRxErrorHandler(HomeCommodityPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(HomeCommodityPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
