/*
 * Creates a PoiSearchPresenter on each get() call from six providers stored when the factory is
 * built. A CityModel and a CityView go into the constructor. PoiSearchPresenterInjector's static
 * methods are then handed the new instance along with the error handler, application, image loader
 * and app manager, called in that order.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.CityModel;
import app.contract.CityView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.PoiSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PoiSearchPresenterFactory implements Factory<PoiSearchPresenter> {
    /**
     * Kept for the factory's lifetime and queried again on every get(); each provider's scope
     * decides whether the same object comes back.
     */
    public final Provider<CityModel> modelProvider;
    public final Provider<CityView> viewProvider;
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public PoiSearchPresenterFactory(
            Provider<CityModel> modelProvider,
            Provider<CityView> viewProvider,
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

    @Override
    public PoiSearchPresenter get() {
        // The presenter must exist before it is passed to the injector methods below; any
        // exception from a provider propagates out of get() with no presenter returned.
        PoiSearchPresenter instance = new PoiSearchPresenter(modelProvider.get(), viewProvider.get());
        // The injector method used here is injectErrorHandler rather than injectRxErrorHandler.
        PoiSearchPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        PoiSearchPresenterInjector.injectApplication(instance, applicationProvider.get());
        PoiSearchPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        PoiSearchPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static way to build the factory, forwarding the six providers in the constructor's order.
     */
    public static PoiSearchPresenterFactory create(
            Provider<CityModel> modelProvider,
            Provider<CityView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new PoiSearchPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
