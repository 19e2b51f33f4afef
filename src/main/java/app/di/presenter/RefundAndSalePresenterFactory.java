package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.RefundAndSalePresenter;

import app.contract.NewsModel3;
import app.contract.ProfileView;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new RefundAndSalePresenter on every get() call. Nothing is cached here, so any sharing
 * of instances has to come from whoever holds this factory.
 */
public final class RefundAndSalePresenterFactory implements b_2<RefundAndSalePresenter> {
    public final a_2<NewsModel3> modelProvider;

    public final a_2<ProfileView> viewProvider;

    public final a_2<RxErrorHandler> rxErrorHandlerProvider;

    public final a_2<Application> applicationProvider;

    public final a_2<ImageLoader> imageLoaderProvider;

    public final a_2<AppManager> appManagerProvider;

    public RefundAndSalePresenterFactory(a_2<NewsModel3> modelProvider,
                                         a_2<ProfileView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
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
    public RefundAndSalePresenter get() {
        // Model and view go in through the constructor. The other four dependencies are set only
        // afterwards, so the constructor cannot rely on them being set.
        RefundAndSalePresenter newsPresenter =
                new RefundAndSalePresenter(modelProvider.get(), viewProvider.get());
        // Each provider is asked again on every call, and whatever it returns, null included, is
        // stored unchanged.
        RefundAndSalePresenterMembersInjector.injectRxErrorHandler(newsPresenter,
                rxErrorHandlerProvider.get());
        RefundAndSalePresenterMembersInjector.injectApplication(newsPresenter, applicationProvider.get());
        RefundAndSalePresenterMembersInjector.injectImageLoader(newsPresenter, imageLoaderProvider.get());
        RefundAndSalePresenterMembersInjector.injectAppManager(newsPresenter, appManagerProvider.get());
        return newsPresenter;
    }

    /**
     * Only forwards the six providers, in the same order the constructor takes them.
     */
    public static RefundAndSalePresenterFactory create(
            a_2<NewsModel3> modelProvider,
            a_2<ProfileView> viewProvider,
            a_2<RxErrorHandler> rxErrorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<ImageLoader> imageLoaderProvider,
            a_2<AppManager> appManagerProvider) {
        return new RefundAndSalePresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
