package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.RefundApplyPresenter;

import app.contract.RefundModel;
import app.contract.RefundView;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Yields a fresh RefundApplyPresenter per get() call and keeps no reference to it.
 */
public final class RefundApplyPresenterFactory implements b_2<RefundApplyPresenter> {
    public final a_2<RefundModel> modelProvider;

    public final a_2<RefundView> viewProvider;

    public final a_2<RxErrorHandler> rxErrorHandlerProvider;

    public final a_2<Application> applicationProvider;

    public final a_2<ImageLoader> imageLoaderProvider;

    public final a_2<AppManager> appManagerProvider;

    public RefundApplyPresenterFactory(a_2<RefundModel> modelProvider,
                                       a_2<RefundView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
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
    public RefundApplyPresenter get() {
        // Constructor injection covers only model and view. The four fields below are set
        // afterwards, so they are unset inside the constructor.
        RefundApplyPresenter newsPresenter =
                new RefundApplyPresenter(modelProvider.get(), viewProvider.get());
        // The providers are consulted on every call. Any null they return is assigned as is.
        RefundApplyPresenterMembersInjector.injectRxErrorHandler(newsPresenter, rxErrorHandlerProvider.get());
        RefundApplyPresenterMembersInjector.injectApplication(newsPresenter, applicationProvider.get());
        RefundApplyPresenterMembersInjector.injectImageLoader(newsPresenter, imageLoaderProvider.get());
        RefundApplyPresenterMembersInjector.injectAppManager(newsPresenter, appManagerProvider.get());
        return newsPresenter;
    }

    /**
     * Static creation path whose parameter order matches the constructor's.
     */
    public static RefundApplyPresenterFactory create(
            a_2<RefundModel> modelProvider,
            a_2<RefundView> viewProvider,
            a_2<RxErrorHandler> rxErrorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<ImageLoader> imageLoaderProvider,
            a_2<AppManager> appManagerProvider) {
        return new RefundApplyPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
