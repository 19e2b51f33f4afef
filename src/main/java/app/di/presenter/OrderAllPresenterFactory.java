/*
 * Creates a new OrderAllPresenter for each get call. An OrderModel2 and an OrderView from
 * Providers go to its constructor, and then the error handler, application, image loader and app
 * manager are set through OrderAllPresenterMembersInjector's static setters. The six Providers sit
 * in public final fields set once by the constructor, and create is a static helper that forwards
 * to it. No instance is kept between calls.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.OrderAllPresenter;

import app.contract.OrderModel2;
import app.contract.OrderView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderAllPresenterFactory implements Factory<OrderAllPresenter> {
    /**
     * Only get reads these Providers; building the factory never triggers a lookup.
     */
    public final Provider<OrderModel2> modelProvider;

    public final Provider<OrderView> viewProvider;

    public final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public OrderAllPresenterFactory(Provider<OrderModel2> modelProvider,
                                    Provider<OrderView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
     * The model comes before the view because Java evaluates arguments left to right. The
     * presenter's constructor finishes before any of the four setters runs, so those fields are
     * still unset while it executes.
     */
    @Override
    public OrderAllPresenter get() {
        OrderAllPresenter newsPresenter =
                new OrderAllPresenter(modelProvider.get(), viewProvider.get());
        OrderAllPresenterMembersInjector.injectRxErrorHandler(newsPresenter, rxErrorHandlerProvider.get());
        OrderAllPresenterMembersInjector.injectApplication(newsPresenter, applicationProvider.get());
        OrderAllPresenterMembersInjector.injectImageLoader(newsPresenter, imageLoaderProvider.get());
        OrderAllPresenterMembersInjector.injectAppManager(newsPresenter, appManagerProvider.get());
        return newsPresenter;
    }

    /**
     * The parameter order matches the constructor exactly, and no null checks are made.
     */
    public static OrderAllPresenterFactory create(
            Provider<OrderModel2> modelProvider,
            Provider<OrderView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new OrderAllPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
