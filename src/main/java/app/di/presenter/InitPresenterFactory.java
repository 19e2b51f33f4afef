package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.InitPresenter;

import app.contract.AccountModel;
import app.contract.CouponView;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new InitPresenter on each get() call, pairing AccountModel with CouponView as its
 * model and view.
 */
public final class InitPresenterFactory implements b_2<InitPresenter> {

    public final a_2<AccountModel> modelProvider;

    public final a_2<CouponView> viewProvider;

    public final a_2<RxErrorHandler> rxErrorHandlerProvider;

    public final a_2<Application> applicationProvider;

    public final a_2<ImageLoader> imageLoaderProvider;

    public final a_2<AppManager> appManagerProvider;

    public InitPresenterFactory(a_2<AccountModel> modelProvider,
                                a_2<CouponView> viewProvider,
                                a_2<RxErrorHandler> rxErrorHandlerProvider,
                                a_2<Application> applicationProvider,
                                a_2<ImageLoader> imageLoaderProvider,
                                a_2<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public InitPresenter get() {
        // The constructor gets model and view. The four remaining fields are set only after it
        // returns, so the constructor cannot depend on them.
        InitPresenter newsPresenter =
                new InitPresenter(modelProvider.get(), viewProvider.get());
        // Each provider is read again per call, and whatever it yields is stored as is.
        InitPresenterMembersInjector.injectRxErrorHandler(newsPresenter, rxErrorHandlerProvider.get());
        InitPresenterMembersInjector.injectApplication(newsPresenter, applicationProvider.get());
        InitPresenterMembersInjector.injectImageLoader(newsPresenter, imageLoaderProvider.get());
        InitPresenterMembersInjector.injectAppManager(newsPresenter, appManagerProvider.get());
        return newsPresenter;
    }

    /**
     * Static creation path that forwards the six providers in constructor order.
     */
    public static InitPresenterFactory create(
            a_2<AccountModel> modelProvider,
            a_2<CouponView> viewProvider,
            a_2<RxErrorHandler> rxErrorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<ImageLoader> imageLoaderProvider,
            a_2<AppManager> appManagerProvider) {
        return new InitPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
