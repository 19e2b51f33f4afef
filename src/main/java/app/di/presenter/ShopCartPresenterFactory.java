/*
 * Builds a new ShopCartPresenter each time get is called. A CartModel2 and a CartView2 from
 * Providers go to its constructor, and then the error handler, application, image loader and app
 * manager are assigned through ShopCartPresenterMembersInjector's static setters. The six
 * Providers are public final fields fixed in the constructor, and create forwards to it with the
 * same parameter order. Presenters are not cached.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.ShopCartPresenter;

import app.contract.CartModel2;
import app.contract.CartView2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopCartPresenterFactory implements Factory<ShopCartPresenter> {

    /**
     * The Providers are only read inside get, never when the factory is built.
     */
    public final Provider<CartModel2> modelProvider;

    public final Provider<CartView2> viewProvider;

    public final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public ShopCartPresenterFactory(Provider<CartModel2> modelProvider,
                                    Provider<CartView2> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
                                    Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
                                    Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * CartModel2 is fetched before CartView2 because Java evaluates arguments left to right. The
     * error handler is set through injectErrorHandler, then the application, image loader and app
     * manager, and the presenter is returned only after all four are set.
     */
    @Override
    public ShopCartPresenter get() {
        ShopCartPresenter newsPresenter =
                new ShopCartPresenter(modelProvider.get(), viewProvider.get());
        ShopCartPresenterMembersInjector.injectErrorHandler(newsPresenter, rxErrorHandlerProvider.get());
        ShopCartPresenterMembersInjector.injectApplication(newsPresenter, applicationProvider.get());
        ShopCartPresenterMembersInjector.injectImageLoader(newsPresenter, imageLoaderProvider.get());
        ShopCartPresenterMembersInjector.injectAppManager(newsPresenter, appManagerProvider.get());
        return newsPresenter;
    }

    /**
     * Only forwards to the constructor. Null Providers are accepted here and fail only when get
     * uses them.
     */
    public static ShopCartPresenterFactory create(
            Provider<CartModel2> modelProvider,
            Provider<CartView2> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new ShopCartPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
