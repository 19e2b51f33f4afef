/*
 * Creates a new ShopAddressPresenter on every get call. A ProfileModel and a RefundListView from
 * Providers go to its constructor, and then the error handler, application, image loader and app
 * manager are set through ShopAddressPresenterMembersInjector's static setters. The six Providers
 * are public final fields assigned once in the constructor, and create is a static shortcut that
 * forwards to it in the same order. No presenter is kept between calls.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.ShopAddressPresenter;

import app.contract.ProfileModel;
import app.contract.RefundListView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopAddressPresenterFactory implements Factory<ShopAddressPresenter> {
    /**
     * These stay unresolved until get; constructing the factory asks no Provider for anything.
     */
    public final Provider<ProfileModel> modelProvider;

    public final Provider<RefundListView> viewProvider;

    public final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public ShopAddressPresenterFactory(Provider<ProfileModel> modelProvider,
                                       Provider<RefundListView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
     * ProfileModel comes before RefundListView because constructor arguments are evaluated left to
     * right. The presenter's constructor completes before the four setters run, and an exception
     * from any Provider means get returns nothing.
     */
    @Override
    public ShopAddressPresenter get() {
        ShopAddressPresenter shopAddressPresenter =
                new ShopAddressPresenter(modelProvider.get(), viewProvider.get());
        ShopAddressPresenterMembersInjector.injectRxErrorHandler(shopAddressPresenter, rxErrorHandlerProvider.get());
        ShopAddressPresenterMembersInjector.injectApplication(shopAddressPresenter, applicationProvider.get());
        ShopAddressPresenterMembersInjector.injectImageLoader(shopAddressPresenter, imageLoaderProvider.get());
        ShopAddressPresenterMembersInjector.injectAppManager(shopAddressPresenter, appManagerProvider.get());
        return shopAddressPresenter;
    }

    /**
     * Adds no validation; a null Provider is stored and fails only once get dereferences it.
     */
    public static ShopAddressPresenterFactory create(
            Provider<ProfileModel> modelProvider,
            Provider<RefundListView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new ShopAddressPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
