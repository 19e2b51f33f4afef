package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderAllPresenter;

import app.contract.OrderModel2;
import app.contract.OrderView;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new OrderAllPresenter on each get(). The providers are held, not called, until then.
 */
public final class OrderAllPresenterFactory implements b_2<OrderAllPresenter> {
    public final a_2<OrderModel2> modelProvider;

    public final a_2<OrderView> viewProvider;

    public final a_2<RxErrorHandler> rxErrorHandlerProvider;

    public final a_2<Application> applicationProvider;

    public final a_2<ImageLoader> imageLoaderProvider;

    public final a_2<AppManager> appManagerProvider;

    public OrderAllPresenterFactory(a_2<OrderModel2> modelProvider,
                                    a_2<OrderView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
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
    public OrderAllPresenter get() {
        // Model and view reach the presenter through its constructor. The other dependencies
        // arrive by field assignment afterwards, so the constructor cannot use them.
        OrderAllPresenter newsPresenter =
                new OrderAllPresenter(modelProvider.get(), viewProvider.get());
        // Every provider is asked again on each call, and its result is stored without checks.
        OrderAllPresenterMembersInjector.injectRxErrorHandler(newsPresenter, rxErrorHandlerProvider.get());
        OrderAllPresenterMembersInjector.injectApplication(newsPresenter, applicationProvider.get());
        OrderAllPresenterMembersInjector.injectImageLoader(newsPresenter, imageLoaderProvider.get());
        OrderAllPresenterMembersInjector.injectAppManager(newsPresenter, appManagerProvider.get());
        return newsPresenter;
    }

    /**
     * Static creation path that passes the six providers on in the order the constructor expects.
     */
    public static OrderAllPresenterFactory create(
            a_2<OrderModel2> modelProvider,
            a_2<OrderView> viewProvider,
            a_2<RxErrorHandler> rxErrorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<ImageLoader> imageLoaderProvider,
            a_2<AppManager> appManagerProvider) {
        return new OrderAllPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
