/*
 * Builds a new InitPresenter on each get call from an AccountModel and a CouponView supplied by
 * Providers. It then sets the presenter's error handler, application, image loader and app manager
 * through the static setters of InitPresenter_MembersInjector. All six Providers are public final
 * fields fixed at construction, and create is a static shortcut to the constructor with the same
 * parameter order. Nothing is cached, so two get calls give two distinct presenters.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.InitPresenter;

import app.contract.AccountModel;
import app.contract.CouponView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InitPresenterFactory implements Factory<InitPresenter> {

    /**
     * The Providers are not resolved here; each get call asks them again.
     */
    public final Provider<AccountModel> modelProvider;

    public final Provider<CouponView> viewProvider;

    public final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public InitPresenterFactory(Provider<AccountModel> modelProvider,
                                Provider<CouponView> viewProvider,
                                Provider<RxErrorHandler> rxErrorHandlerProvider,
                                Provider<Application> applicationProvider,
                                Provider<ImageLoader> imageLoaderProvider,
                                Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * The AccountModel is fetched before the CouponView because Java evaluates constructor
     * arguments left to right. The four setters follow in the order error handler, application,
     * image loader, app manager. An exception from any Provider means no presenter is returned.
     */
    @Override
    public InitPresenter get() {
        InitPresenter newsPresenter =
                new InitPresenter(modelProvider.get(), viewProvider.get());
        InitPresenter_MembersInjector.injectRxErrorHandler(newsPresenter, rxErrorHandlerProvider.get());
        InitPresenter_MembersInjector.injectApplication(newsPresenter, applicationProvider.get());
        InitPresenter_MembersInjector.injectImageLoader(newsPresenter, imageLoaderProvider.get());
        InitPresenter_MembersInjector.injectAppManager(newsPresenter, appManagerProvider.get());
        return newsPresenter;
    }

    /**
     * Only forwards to the constructor, so null Providers are stored and fail only once get
     * dereferences them.
     */
    public static InitPresenterFactory create(
            Provider<AccountModel> modelProvider,
            Provider<CouponView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new InitPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
