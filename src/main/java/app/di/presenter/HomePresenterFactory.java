/*
 * Produces a new HomePresenter on each get call from six Providers exposed as public final fields.
 * The constructor takes the model and view. Afterwards the error handler, application, image
 * loader and app manager are written through HomePresenterMembersInjector's static setters, so the
 * injector's own Providers play no part. create passes its arguments unchanged to the constructor.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.HomePresenter;

import app.contract.HomeModel2;
import app.contract.HomeView2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterFactory implements Factory<HomePresenter> {
    /**
     * Kept as Providers, so a value is looked up only when get is called.
     */
    public final Provider<HomeModel2> modelProvider;

    public final Provider<HomeView2> viewProvider;

    public final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public HomePresenterFactory(Provider<HomeModel2> modelProvider,
                                Provider<HomeView2> viewProvider,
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
     * The model is fetched before the view because constructor arguments are evaluated left to
     * right. The presenter's constructor has already run before any of the four fields is set, so
     * it cannot rely on them.
     */
    @Override
    public HomePresenter get() {
        HomePresenter homePresenter = new HomePresenter(modelProvider.get(), viewProvider.get());
        HomePresenterMembersInjector.injectRxErrorHandler(homePresenter, rxErrorHandlerProvider.get());
        HomePresenterMembersInjector.injectApplication(homePresenter, applicationProvider.get());
        HomePresenterMembersInjector.injectImageLoader(homePresenter, imageLoaderProvider.get());
        HomePresenterMembersInjector.injectAppManager(homePresenter, appManagerProvider.get());
        return homePresenter;
    }

    /**
     * Takes the same six Providers in the same order as the constructor and does no validation.
     */
    public static HomePresenterFactory create(
            Provider<HomeModel2> modelProvider,
            Provider<HomeView2> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new HomePresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
