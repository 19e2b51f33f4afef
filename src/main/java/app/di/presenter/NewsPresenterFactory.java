package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.NewsPresenter;

import app.contract.NewsModel2;
import app.contract.NewsOrderView;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds NewsPresenter from six suppliers. The model is taken from the field named create and the
 * view from viewProvider; NewsPresenterMembersInjector assigns the remaining four afterwards.
 */
public final class NewsPresenterFactory implements b_2<NewsPresenter> {
    public final a_2<AppManager> appManagerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<NewsModel2> create;
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<NewsOrderView> viewProvider;

    public NewsPresenterFactory(a_2<NewsModel2> provider, a_2<NewsOrderView> provider2, a_2<RxErrorHandler> provider3, a_2<Application> provider4, a_2<ImageLoader> provider5, a_2<AppManager> provider6) {
        this.create = provider;
        this.viewProvider = provider2;
        this.errorHandlerProvider = provider3;
        this.applicationProvider = provider4;
        this.imageLoaderProvider = provider5;
        this.appManagerProvider = provider6;
    }

    @Override
    public NewsPresenter get() {
        NewsPresenter newsPresenter = new NewsPresenter(this.create.get(), this.viewProvider.get());
        // The handler is set with injectRxErrorHandler, after construction, so the constructor
        // cannot depend on these four values.
        NewsPresenterMembersInjector.injectRxErrorHandler(newsPresenter, this.errorHandlerProvider.get());
        NewsPresenterMembersInjector.injectApplication(newsPresenter, this.applicationProvider.get());
        NewsPresenterMembersInjector.injectImageLoader(newsPresenter, this.imageLoaderProvider.get());
        NewsPresenterMembersInjector.injectAppManager(newsPresenter, this.appManagerProvider.get());
        return newsPresenter;
    }

    /**
     * The suppliers must be passed in constructor order.
     */
    public static NewsPresenterFactory create(a_2<NewsModel2> provider, a_2<NewsOrderView> provider2, a_2<RxErrorHandler> provider3, a_2<Application> provider4, a_2<ImageLoader> provider5, a_2<AppManager> provider6) {
        return new NewsPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
