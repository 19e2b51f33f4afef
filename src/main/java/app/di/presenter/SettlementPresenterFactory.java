package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SettlementPresenter;

import app.contract.BlankModel;
import app.contract.ShopListView;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SettlementPresenter from six suppliers. The field named create gives the model,
 * viewProvider gives the view, and the rest are set through SettlementPresenterMembersInjector.
 */
public final class SettlementPresenterFactory implements b_2<SettlementPresenter> {
    public final a_2<AppManager> appManagerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<BlankModel> create;
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<ShopListView> viewProvider;

    public SettlementPresenterFactory(a_2<BlankModel> provider, a_2<ShopListView> provider2, a_2<RxErrorHandler> provider3, a_2<Application> provider4, a_2<ImageLoader> provider5, a_2<AppManager> provider6) {
        this.create = provider;
        this.viewProvider = provider2;
        this.errorHandlerProvider = provider3;
        this.applicationProvider = provider4;
        this.imageLoaderProvider = provider5;
        this.appManagerProvider = provider6;
    }

    @Override
    public SettlementPresenter get() {
        SettlementPresenter settlementPresenter = new SettlementPresenter(this.create.get(), this.viewProvider.get());
        // The error handler goes through injectRxErrorHandler, not injectErrorHandler. All four
        // setters run only after the constructor returns.
        SettlementPresenterMembersInjector.injectRxErrorHandler(settlementPresenter, this.errorHandlerProvider.get());
        SettlementPresenterMembersInjector.injectApplication(settlementPresenter, this.applicationProvider.get());
        SettlementPresenterMembersInjector.injectImageLoader(settlementPresenter, this.imageLoaderProvider.get());
        SettlementPresenterMembersInjector.injectAppManager(settlementPresenter, this.appManagerProvider.get());
        return settlementPresenter;
    }

    /**
     * Supplier order must match the constructor.
     */
    public static SettlementPresenterFactory create(a_2<BlankModel> provider, a_2<ShopListView> provider2, a_2<RxErrorHandler> provider3, a_2<Application> provider4, a_2<ImageLoader> provider5, a_2<AppManager> provider6) {
        return new SettlementPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
