/*
 * Produces a PickUpStoresPresenter for each get() call using six providers captured at
 * construction time. The PickUpShopModel and PickUpShopView are passed to the constructor. The
 * resulting object then receives the error handler, application, image loader and app manager, in
 * that order, through PickUpStoresPresenterInjector's static setters.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.PickUpShopModel;
import app.contract.PickUpShopView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.PickUpStoresPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PickUpStoresPresenterFactory implements Factory<PickUpStoresPresenter> {
    /**
     * Never reassigned after construction; get() consults each of them again per call, so whether
     * dependencies are shared depends on each provider's scope.
     */
    public final Provider<PickUpShopModel> modelProvider;
    public final Provider<PickUpShopView> viewProvider;
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public PickUpStoresPresenterFactory(
            Provider<PickUpShopModel> modelProvider,
            Provider<PickUpShopView> viewProvider,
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
    public PickUpStoresPresenter get() {
        // Instantiation must precede the setter calls, which assign onto this object; if any
        // provider throws, the exception leaves get() and no presenter is returned.
        PickUpStoresPresenter instance = new PickUpStoresPresenter(modelProvider.get(), viewProvider.get());
        // These four assignments happen after the constructor has finished, so the constructor
        // cannot rely on them.
        PickUpStoresPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        PickUpStoresPresenterInjector.injectApplication(instance, applicationProvider.get());
        PickUpStoresPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        PickUpStoresPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor that passes the six providers along unchanged.
     */
    public static PickUpStoresPresenterFactory create(
            Provider<PickUpShopModel> modelProvider,
            Provider<PickUpShopView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new PickUpStoresPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
