package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.ShopAddressPresenter;

import app.contract.ProfileModel;
import app.contract.RefundListView;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a fresh ShopAddressPresenter on each get(). The providers are only stored here and are
 * not called until get() runs.
 */
public final class ShopAddressPresenterFactory implements b_2<ShopAddressPresenter> {
    public final a_2<ProfileModel> modelProvider;

    public final a_2<RefundListView> viewProvider;

    public final a_2<RxErrorHandler> rxErrorHandlerProvider;

    public final a_2<Application> applicationProvider;

    public final a_2<ImageLoader> imageLoaderProvider;

    public final a_2<AppManager> appManagerProvider;

    public ShopAddressPresenterFactory(a_2<ProfileModel> modelProvider,
                                       a_2<RefundListView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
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
    public ShopAddressPresenter get() {
        // Constructor arguments come first. Field injection follows, so code in the presenter's
        // constructor sees the four injected fields still unset.
        ShopAddressPresenter shopAddressPresenter =
                new ShopAddressPresenter(modelProvider.get(), viewProvider.get());
        // Every provider is queried again per call, so returning shared or new objects is decided
        // by the provider, not here.
        ShopAddressPresenterMembersInjector.injectRxErrorHandler(shopAddressPresenter, rxErrorHandlerProvider.get());
        ShopAddressPresenterMembersInjector.injectApplication(shopAddressPresenter, applicationProvider.get());
        ShopAddressPresenterMembersInjector.injectImageLoader(shopAddressPresenter, imageLoaderProvider.get());
        ShopAddressPresenterMembersInjector.injectAppManager(shopAddressPresenter, appManagerProvider.get());
        return shopAddressPresenter;
    }

    /**
     * Static creation path that passes the six providers straight through, in constructor order.
     */
    public static ShopAddressPresenterFactory create(
            a_2<ProfileModel> modelProvider,
            a_2<RefundListView> viewProvider,
            a_2<RxErrorHandler> rxErrorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<ImageLoader> imageLoaderProvider,
            a_2<AppManager> appManagerProvider) {
        return new ShopAddressPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
