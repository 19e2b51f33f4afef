package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.HomeCommodityPresenter;

import app.contract.HomeTabModel;
import app.contract.HomeTabView2;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates HomeCommodityPresenter from six suppliers. The one named create supplies the model,
 * viewProvider supplies the view, and HomeCommodityPresenterMembersInjector sets the shared
 * fields.
 */
public final class HomeCommodityPresenterFactory implements b_2<HomeCommodityPresenter> {
    public final a_2<AppManager> appManagerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<HomeTabModel> create;
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<HomeTabView2> viewProvider;

    public HomeCommodityPresenterFactory(a_2<HomeTabModel> provider, a_2<HomeTabView2> provider2, a_2<RxErrorHandler> provider3, a_2<Application> provider4, a_2<ImageLoader> provider5, a_2<AppManager> provider6) {
        this.create = provider;
        this.viewProvider = provider2;
        this.errorHandlerProvider = provider3;
        this.applicationProvider = provider4;
        this.imageLoaderProvider = provider5;
        this.appManagerProvider = provider6;
    }

    @Override
    public HomeCommodityPresenter get() {
        HomeCommodityPresenter homeCommodityPresenter = new HomeCommodityPresenter(this.create.get(), this.viewProvider.get());
        // Uses injectRxErrorHandler for the handler. These setters follow the constructor, so it
        // cannot rely on them.
        HomeCommodityPresenterMembersInjector.injectRxErrorHandler(homeCommodityPresenter, this.errorHandlerProvider.get());
        HomeCommodityPresenterMembersInjector.injectApplication(homeCommodityPresenter, this.applicationProvider.get());
        HomeCommodityPresenterMembersInjector.injectImageLoader(homeCommodityPresenter, this.imageLoaderProvider.get());
        HomeCommodityPresenterMembersInjector.injectAppManager(homeCommodityPresenter, this.appManagerProvider.get());
        return homeCommodityPresenter;
    }

    /**
     * Keep the constructor's argument order.
     */
    public static HomeCommodityPresenterFactory create(a_2<HomeTabModel> provider, a_2<HomeTabView2> provider2, a_2<RxErrorHandler> provider3, a_2<Application> provider4, a_2<ImageLoader> provider5, a_2<AppManager> provider6) {
        return new HomeCommodityPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
