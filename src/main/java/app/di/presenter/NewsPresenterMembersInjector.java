/*
 * Gives an already constructed NewsPresenter its app manager, application, error handler and image
 * loader. injectMembers takes one value from each of the four stored Providers and passes it to
 * the matching static setter, which simply assigns the presenter's field. The setters are static,
 * so other code can inject single values without an injector instance.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.NewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenterMembersInjector implements MembersInjector<NewsPresenter> {
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    public NewsPresenterMembersInjector(
            Provider<AppManager> appManagerProvider,
            Provider<Application> applicationProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<ImageLoader> imageLoaderProvider) {
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * The order is app manager, application, error handler, then image loader. A null instance
     * fails with NullPointerException at the first assignment, after one Provider has already been
     * queried.
     */
    @Override
    public void injectMembers(NewsPresenter instance) {
        injectAppManager(instance, appManagerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }



    public static void injectAppManager(NewsPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(NewsPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * The value is stored in the presenter's errorHandler field, and null is accepted unchecked.
     */
    public static void injectRxErrorHandler(NewsPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(NewsPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
