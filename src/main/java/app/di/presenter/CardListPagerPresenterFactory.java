/*
 * Builds a new CardListPagerPresenter on every get() call, taking each dependency from one of six
 * Provider objects stored at construction. The model and view go into the presenter's constructor.
 * The error handler, application, image loader and app manager are then written onto the finished
 * object through CardListPagerPresenterInjector's static setters, always in that order.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.QmCardListView;
import app.contract.QmCardPageModel;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CardListPagerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CardListPagerPresenterFactory implements Factory<CardListPagerPresenter> {
    /**
     * The six providers never change after construction; every get() asks each of them again, so
     * whether presenters share a dependency depends on that provider's own scoping.
     */
    public final Provider<QmCardPageModel> modelProvider;
    public final Provider<QmCardListView> viewProvider;
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public CardListPagerPresenterFactory(
            Provider<QmCardPageModel> modelProvider,
            Provider<QmCardListView> viewProvider,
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
    public CardListPagerPresenter get() {
        // The constructor must run first because the injector setters need an existing instance to
        // write into; if any provider throws here or below, get() throws and no presenter is
        // returned.
        CardListPagerPresenter instance = new CardListPagerPresenter(modelProvider.get(), viewProvider.get());
        // These values arrive only after construction, so the presenter's constructor cannot use
        // them.
        CardListPagerPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        CardListPagerPresenterInjector.injectApplication(instance, applicationProvider.get());
        CardListPagerPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        CardListPagerPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static alternative to the constructor that hands the six providers through in the same
     * order.
     */
    public static CardListPagerPresenterFactory create(
            Provider<QmCardPageModel> modelProvider,
            Provider<QmCardListView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new CardListPagerPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
