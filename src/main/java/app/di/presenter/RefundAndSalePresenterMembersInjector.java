/*
 * Sets four framework references on an existing RefundAndSalePresenter. injectMembers reads the
 * app manager, application, error handler and image loader from the stored Providers in that order
 * and passes each to a static setter. RefundAndSalePresenterFactory calls the same setters
 * directly after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.RefundAndSalePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundAndSalePresenterMembersInjector implements MembersInjector<RefundAndSalePresenter> {
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    public RefundAndSalePresenterMembersInjector(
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
     * A null instance throws NullPointerException at the first setter, after
     * appManagerProvider.get() has already run.
     */
    @Override
    public void injectMembers(RefundAndSalePresenter instance) {
        injectAppManager(instance, appManagerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }



    public static void injectAppManager(RefundAndSalePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Unlike most presenters here, this one stores the application in mApplication and the image
     * loader in mImageLoader. Renaming those fields means updating these setters.
     */
    public static void injectApplication(RefundAndSalePresenter instance, Application application) {
        instance.mApplication = application;
    }

    /**
     * The error handler goes to errorHandler. Every setter here is a bare assignment that accepts
     * null.
     */
    public static void injectRxErrorHandler(RefundAndSalePresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(RefundAndSalePresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }
}
