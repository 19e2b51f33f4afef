package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.ShopCartPresenter;

import app.contract.CartModel2;
import app.contract.CartView2;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ShopCartPresenter on every get() call. The providers are only kept until then.
 */
public final class ShopCartPresenterFactory implements b_2<ShopCartPresenter> {

    public final a_2<CartModel2> modelProvider;

    public final a_2<CartView2> viewProvider;

    public final a_2<RxErrorHandler> rxErrorHandlerProvider;

    public final a_2<Application> applicationProvider;

    public final a_2<ImageLoader> imageLoaderProvider;

    public final a_2<AppManager> appManagerProvider;

    public ShopCartPresenterFactory(a_2<CartModel2> modelProvider,
                                    a_2<CartView2> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
                                    a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
                                    a_2<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public ShopCartPresenter get() {
        // Model and view go to the constructor. The other four values are assigned after it, so
        // they cannot be used during construction.
        ShopCartPresenter newsPresenter =
                new ShopCartPresenter(modelProvider.get(), viewProvider.get());
        // For this presenter the handler setter is named injectErrorHandler rather than
        // injectRxErrorHandler.
        ShopCartPresenterMembersInjector.injectErrorHandler(newsPresenter, rxErrorHandlerProvider.get());
        ShopCartPresenterMembersInjector.injectApplication(newsPresenter, applicationProvider.get());
        // Each provider is queried anew per call, and its result is stored unchecked.
        ShopCartPresenterMembersInjector.injectImageLoader(newsPresenter, imageLoaderProvider.get());
        ShopCartPresenterMembersInjector.injectAppManager(newsPresenter, appManagerProvider.get());
        return newsPresenter;
    }

    /**
     * Static creation path that keeps the constructor's parameter order.
     */
    public static ShopCartPresenterFactory create(
            a_2<CartModel2> modelProvider,
            a_2<CartView2> viewProvider,
            a_2<RxErrorHandler> rxErrorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<ImageLoader> imageLoaderProvider,
            a_2<AppManager> appManagerProvider) {
        return new ShopCartPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
