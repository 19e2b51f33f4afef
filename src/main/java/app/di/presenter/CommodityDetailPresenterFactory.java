/*
 * Builds a fully wired CommodityDetailPresenter each time get is called. The model and view go to
 * its constructor, and then four framework fields are set through the static setters of
 * CommodityDetailPresenterMembersInjector. The six Providers are fixed at construction and exposed
 * as public final fields. create is a static shortcut that passes them to the constructor in the
 * same order. Nothing is cached, so each get returns a new presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CommodityDetailPresenter;

import app.contract.CommodityListModel;
import app.contract.CommodityListView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommodityDetailPresenterFactory implements Factory<CommodityDetailPresenter> {

    /**
     * The Providers are only asked for values inside get, never when the factory is built.
     */
    public final Provider<CommodityListModel> modelProvider;

    public final Provider<CommodityListView> viewProvider;

    public final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public CommodityDetailPresenterFactory(Provider<CommodityListModel> modelProvider,
                                           Provider<CommodityListView> viewProvider,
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
     * Java evaluates constructor arguments left to right, so the model provider is asked before
     * the view provider. The setters then run in the order error handler, application, image
     * loader, app manager. The presenter's constructor therefore runs while those four fields are
     * still unset, and the presenter is returned only after all four are assigned.
     */
    @Override
    public CommodityDetailPresenter get() {
        CommodityDetailPresenter newsPresenter =
                new CommodityDetailPresenter(modelProvider.get(), viewProvider.get());
        CommodityDetailPresenterMembersInjector.injectRxErrorHandler(newsPresenter, rxErrorHandlerProvider.get());
        CommodityDetailPresenterMembersInjector.injectApplication(newsPresenter, applicationProvider.get());
        CommodityDetailPresenterMembersInjector.injectImageLoader(newsPresenter, imageLoaderProvider.get());
        CommodityDetailPresenterMembersInjector.injectAppManager(newsPresenter, appManagerProvider.get());
        return newsPresenter;
    }

    /**
     * Behaves like calling the constructor and adds no checks, so a null Provider is stored as
     * given and fails only inside get.
     */
    public static CommodityDetailPresenterFactory create(
            Provider<CommodityListModel> modelProvider,
            Provider<CommodityListView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new CommodityDetailPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
