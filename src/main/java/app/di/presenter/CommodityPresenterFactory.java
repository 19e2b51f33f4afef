package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CommodityPresenter;

import app.contract.CommodityModel2;
import app.contract.CommodityView;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Returns a newly built CommodityPresenter from each get(). The stored providers are not called
 * before that.
 */
public final class CommodityPresenterFactory implements b_2<CommodityPresenter> {

    public final a_2<CommodityModel2> modelProvider;

    public final a_2<CommodityView> viewProvider;

    public final a_2<RxErrorHandler> rxErrorHandlerProvider;

    public final a_2<Application> applicationProvider;

    public final a_2<ImageLoader> imageLoaderProvider;

    public final a_2<AppManager> appManagerProvider;

    public CommodityPresenterFactory(a_2<CommodityModel2> modelProvider,
                                     a_2<CommodityView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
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
    public CommodityPresenter get() {
        // Only model and view are constructor arguments. Handler, application, image loader and
        // app manager are assigned afterwards, so they are unset while the constructor runs.
        CommodityPresenter newsPresenter =
                new CommodityPresenter(modelProvider.get(), viewProvider.get());
        // Providers are asked again on every call, and a null result is assigned unchanged.
        CommodityPresenterMembersInjector.injectRxErrorHandler(newsPresenter, rxErrorHandlerProvider.get());
        CommodityPresenterMembersInjector.injectApplication(newsPresenter, applicationProvider.get());
        CommodityPresenterMembersInjector.injectImageLoader(newsPresenter, imageLoaderProvider.get());
        CommodityPresenterMembersInjector.injectAppManager(newsPresenter, appManagerProvider.get());
        return newsPresenter;
    }

    /**
     * Static creation path in constructor parameter order.
     */
    public static CommodityPresenterFactory create(
            a_2<CommodityModel2> modelProvider,
            a_2<CommodityView> viewProvider,
            a_2<RxErrorHandler> rxErrorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<ImageLoader> imageLoaderProvider,
            a_2<AppManager> appManagerProvider) {
        return new CommodityPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
