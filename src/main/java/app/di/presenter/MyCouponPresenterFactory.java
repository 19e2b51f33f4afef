/*
 * Returns a freshly built MyCouponPresenter from each get() call, with all inputs taken from six
 * providers fixed at construction. MyCouponModel2 and MyCouponView go into the constructor.
 * MyCouponPresenterInjector's static setters then supply the error handler, application, image
 * loader and app manager on the new object in a set order.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.MyCouponModel2;
import app.contract.MyCouponView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.MyCouponPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCouponPresenterFactory implements Factory<MyCouponPresenter> {
    /**
     * Stored once and re-queried on every get(); what each call receives, a shared or a new
     * object, is decided by that provider.
     */
    public final Provider<MyCouponModel2> modelProvider;
    public final Provider<MyCouponView> viewProvider;
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public MyCouponPresenterFactory(
            Provider<MyCouponModel2> modelProvider,
            Provider<MyCouponView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public MyCouponPresenter get() {
        // Construction comes first because the setters write onto an existing presenter; if a
        // provider throws at any step, get() propagates the exception and returns nothing.
        MyCouponPresenter instance = new MyCouponPresenter(modelProvider.get(), viewProvider.get());
        // Assigned after the constructor returns, so the constructor body runs without these
        // values.
        MyCouponPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MyCouponPresenterInjector.injectApplication(instance, applicationProvider.get());
        MyCouponPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        MyCouponPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static factory method that passes all six providers through to the constructor in the same
     * order.
     */
    public static MyCouponPresenterFactory create(
            Provider<MyCouponModel2> modelProvider,
            Provider<MyCouponView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new MyCouponPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
