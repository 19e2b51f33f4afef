/*
 * Assembles a new RefundAndSalePresenter on every get call. A NewsModel3 and a ProfileView from
 * Providers go to its constructor, and then the error handler, application, image loader and app
 * manager are written through RefundAndSalePresenterMembersInjector's static setters. The six
 * Providers are public final fields fixed at construction, and create forwards to the constructor
 * in the same parameter order. Each call gives a distinct presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.RefundAndSalePresenter;

import app.contract.NewsModel3;
import app.contract.ProfileView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundAndSalePresenterFactory implements Factory<RefundAndSalePresenter> {
    /**
     * Stored unresolved; get is the only place these Providers are asked for values.
     */
    public final Provider<NewsModel3> modelProvider;

    public final Provider<ProfileView> viewProvider;

    public final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public RefundAndSalePresenterFactory(Provider<NewsModel3> modelProvider,
                                         Provider<ProfileView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
     * NewsModel3 is obtained before ProfileView because constructor arguments are evaluated left
     * to right. The setters then run error handler, application, image loader, app manager. Any
     * Provider exception stops get before a presenter is returned.
     */
    @Override
    public RefundAndSalePresenter get() {
        RefundAndSalePresenter newsPresenter =
                new RefundAndSalePresenter(modelProvider.get(), viewProvider.get());
        RefundAndSalePresenterMembersInjector.injectRxErrorHandler(newsPresenter,
                rxErrorHandlerProvider.get());
        RefundAndSalePresenterMembersInjector.injectApplication(newsPresenter, applicationProvider.get());
        RefundAndSalePresenterMembersInjector.injectImageLoader(newsPresenter, imageLoaderProvider.get());
        RefundAndSalePresenterMembersInjector.injectAppManager(newsPresenter, appManagerProvider.get());
        return newsPresenter;
    }

    /**
     * Adds no checks beyond the constructor's plain assignments, so a null Provider shows up only
     * inside get.
     */
    public static RefundAndSalePresenterFactory create(
            Provider<NewsModel3> modelProvider,
            Provider<ProfileView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new RefundAndSalePresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
