/*
 * Builds a new SettlementPresenter per get call from a BlankModel and a ShopListView. It then sets
 * the error handler, application, image loader and app manager through static methods of
 * SettlementPresenterMembersInjector. Those methods, such as injectRxErrorHandler, must keep the
 * names used below.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SettlementPresenter;

import app.contract.BlankModel;
import app.contract.ShopListView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettlementPresenterFactory implements Factory<SettlementPresenter> {
    public final Provider<AppManager> appManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<BlankModel> create;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<ShopListView> viewProvider;

    /**
     * Positional mapping: model into create, view into viewProvider, then error handler,
     * application, image loader and app manager.
     */
    public SettlementPresenterFactory(Provider<BlankModel> provider, Provider<ShopListView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        this.create = provider;
        this.viewProvider = provider2;
        this.errorHandlerProvider = provider3;
        this.applicationProvider = provider4;
        this.imageLoaderProvider = provider5;
        this.appManagerProvider = provider6;
    }

    @Override
    public SettlementPresenter get() {
        // The four fields are assigned only after the constructor returns, so the presenter must
        // not rely on them during construction.
        SettlementPresenter settlementPresenter = new SettlementPresenter(this.create.get(), this.viewProvider.get());
        SettlementPresenterMembersInjector.injectRxErrorHandler(settlementPresenter, this.errorHandlerProvider.get());
        SettlementPresenterMembersInjector.injectApplication(settlementPresenter, this.applicationProvider.get());
        SettlementPresenterMembersInjector.injectImageLoader(settlementPresenter, this.imageLoaderProvider.get());
        SettlementPresenterMembersInjector.injectAppManager(settlementPresenter, this.appManagerProvider.get());
        // If any provider throws before this return, the caller gets no presenter.
        return settlementPresenter;
    }

    /**
     * Static entry point forwarding the six providers unchanged.
     */
    public static SettlementPresenterFactory create(Provider<BlankModel> provider, Provider<ShopListView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        return new SettlementPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
