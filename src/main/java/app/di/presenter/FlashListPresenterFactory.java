/*
 * Builds a new FlashListPresenter each time get() is called, with every dependency supplied by one
 * of six providers stored at construction. A FlashModel and a FlashView go into the constructor.
 * Four further values (error handler, application, image loader, app manager) are then handed to
 * FlashListPresenterInjector's static methods in a fixed order, together with the new presenter.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.FlashModel;
import app.contract.FlashView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.FlashListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FlashListPresenterFactory implements Factory<FlashListPresenter> {
    /**
     * Set once in the constructor; get() asks every provider again on each call, so each
     * provider's scoping decides whether presenters share a dependency.
     */
    public final Provider<FlashModel> modelProvider;
    public final Provider<FlashView> viewProvider;
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public FlashListPresenterFactory(
            Provider<FlashModel> modelProvider,
            Provider<FlashView> viewProvider,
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
    public FlashListPresenter get() {
        // The instance has to exist before the injector calls below receive it; any provider that
        // throws ends get() with that exception and no presenter.
        FlashListPresenter instance = new FlashListPresenter(modelProvider.get(), viewProvider.get());
        // This injector method is named injectErrorHandler, unlike the injectRxErrorHandler used
        // by several other factories here.
        FlashListPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        FlashListPresenterInjector.injectApplication(instance, applicationProvider.get());
        FlashListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        FlashListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Same as invoking the constructor with these six providers in this order.
     */
    public static FlashListPresenterFactory create(
            Provider<FlashModel> modelProvider,
            Provider<FlashView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new FlashListPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
