/*
 * Creates a new CommodityPresenter on every get call, wired from six Providers held as public
 * final fields. The model and view go into the presenter's constructor. The other four values are
 * assigned afterwards through the static setters of CommodityPresenter_MembersInjector. create is
 * a static shortcut to the constructor with the same parameter order, and no presenter is cached
 * between calls.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CommodityPresenter;

import app.contract.CommodityModel2;
import app.contract.CommodityView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommodityPresenterFactory implements Factory<CommodityPresenter> {

    /**
     * The Providers are stored, not resolved; none is asked for a value until get runs.
     */
    public final Provider<CommodityModel2> modelProvider;

    public final Provider<CommodityView> viewProvider;

    public final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public CommodityPresenterFactory(Provider<CommodityModel2> modelProvider,
                                     Provider<CommodityView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
     * The model provider is called before the view provider because Java evaluates constructor
     * arguments left to right. The setters then run error handler, application, image loader, app
     * manager. If any Provider throws, the half-built presenter is discarded and the exception
     * reaches the caller.
     */
    @Override
    public CommodityPresenter get() {
        CommodityPresenter newsPresenter =
                new CommodityPresenter(modelProvider.get(), viewProvider.get());
        CommodityPresenter_MembersInjector.injectRxErrorHandler(newsPresenter, rxErrorHandlerProvider.get());
        CommodityPresenter_MembersInjector.injectApplication(newsPresenter, applicationProvider.get());
        CommodityPresenter_MembersInjector.injectImageLoader(newsPresenter, imageLoaderProvider.get());
        CommodityPresenter_MembersInjector.injectAppManager(newsPresenter, appManagerProvider.get());
        return newsPresenter;
    }

    /**
     * Does nothing beyond calling the constructor, so a null Provider passes through and fails
     * only when get dereferences it.
     */
    public static CommodityPresenterFactory create(
            Provider<CommodityModel2> modelProvider,
            Provider<CommodityView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new CommodityPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
