/*
 * Fills the app manager, application, error handler and image loader of an existing
 * RefundApplyPresenter. injectMembers asks each stored Provider once and passes the value to the
 * matching static setter, which assigns the presenter field directly. RefundApplyPresenterFactory
 * calls the static setters itself after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.RefundApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundApplyPresenterMembersInjector implements MembersInjector<RefundApplyPresenter> {
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    public RefundApplyPresenterMembersInjector(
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
     * The order is app manager, application, error handler, then image loader. Calling it again
     * replaces all four with fresh Provider values.
     */
    @Override
    public void injectMembers(RefundApplyPresenter instance) {
        injectAppManager(instance, appManagerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }



    public static void injectAppManager(RefundApplyPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * This setter targets mApplication, and the image loader setter targets mImageLoader, instead
     * of application and imageLoader. These names must match the presenter's public fields.
     */
    public static void injectApplication(RefundApplyPresenter instance, Application application) {
        instance.mApplication = application;
    }

    /**
     * A null handler is stored as it is; no setter here checks its argument.
     */
    public static void injectRxErrorHandler(RefundApplyPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(RefundApplyPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }
}
