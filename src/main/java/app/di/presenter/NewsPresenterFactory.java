/*
 * Builds a new NewsPresenter on each get call from a NewsModel2 and a NewsOrderView, then fills
 * four more fields through static methods of NewsPresenterMembersInjector. Those method names,
 * including injectRxErrorHandler, must match the calls below.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.NewsPresenter;

import app.contract.NewsModel2;
import app.contract.NewsOrderView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenterFactory implements Factory<NewsPresenter> {
    public final Provider<AppManager> appManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<NewsModel2> create;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<NewsOrderView> viewProvider;

    /**
     * Parameters map by position: model into create, view into viewProvider, then error handler,
     * application, image loader and app manager.
     */
    public NewsPresenterFactory(Provider<NewsModel2> provider, Provider<NewsOrderView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        this.create = provider;
        this.viewProvider = provider2;
        this.errorHandlerProvider = provider3;
        this.applicationProvider = provider4;
        this.imageLoaderProvider = provider5;
        this.appManagerProvider = provider6;
    }

    @Override
    public NewsPresenter get() {
        // The constructor sees only the model and view; the other four fields are assigned after
        // it returns.
        NewsPresenter newsPresenter = new NewsPresenter(this.create.get(), this.viewProvider.get());
        NewsPresenterMembersInjector.injectRxErrorHandler(newsPresenter, this.errorHandlerProvider.get());
        NewsPresenterMembersInjector.injectApplication(newsPresenter, this.applicationProvider.get());
        NewsPresenterMembersInjector.injectImageLoader(newsPresenter, this.imageLoaderProvider.get());
        // If any provider throws before this point, no presenter is returned and the partly built
        // one is discarded.
        NewsPresenterMembersInjector.injectAppManager(newsPresenter, this.appManagerProvider.get());
        return newsPresenter;
    }

    /**
     * Static entry point that passes the six providers straight to the constructor.
     */
    public static NewsPresenterFactory create(Provider<NewsModel2> provider, Provider<NewsOrderView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        return new NewsPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
