/*
 * Produces a new HomeCommodityPresenter per get call. The HomeTabModel and HomeTabView2 providers
 * supply the constructor arguments. The four shared dependencies are then written into the
 * instance by static methods of HomeCommodityPresenterMembersInjector, whose names, such as
 * injectRxErrorHandler, must match these calls.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.HomeCommodityPresenter;

import app.contract.HomeTabModel;
import app.contract.HomeTabView2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeCommodityPresenterFactory implements Factory<HomeCommodityPresenter> {
    public final Provider<AppManager> appManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<HomeTabModel> create;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<HomeTabView2> viewProvider;

    /**
     * Positional mapping: provider becomes create, the model source; provider2 becomes the view;
     * provider3 to provider6 become the error handler, application, image loader and app manager.
     */
    public HomeCommodityPresenterFactory(Provider<HomeTabModel> provider, Provider<HomeTabView2> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        this.create = provider;
        this.viewProvider = provider2;
        this.errorHandlerProvider = provider3;
        this.applicationProvider = provider4;
        this.imageLoaderProvider = provider5;
        this.appManagerProvider = provider6;
    }

    @Override
    public HomeCommodityPresenter get() {
        // The constructor runs before any of the four injections below, so the presenter cannot
        // use those fields while it is being constructed.
        HomeCommodityPresenter homeCommodityPresenter = new HomeCommodityPresenter(this.create.get(), this.viewProvider.get());
        HomeCommodityPresenterMembersInjector.injectRxErrorHandler(homeCommodityPresenter, this.errorHandlerProvider.get());
        HomeCommodityPresenterMembersInjector.injectApplication(homeCommodityPresenter, this.applicationProvider.get());
        HomeCommodityPresenterMembersInjector.injectImageLoader(homeCommodityPresenter, this.imageLoaderProvider.get());
        HomeCommodityPresenterMembersInjector.injectAppManager(homeCommodityPresenter, this.appManagerProvider.get());
        return homeCommodityPresenter;
    }

    /**
     * Static shortcut that forwards all six providers unchanged.
     */
    public static HomeCommodityPresenterFactory create(Provider<HomeTabModel> provider, Provider<HomeTabView2> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        return new HomeCommodityPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
