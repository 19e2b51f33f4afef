/*
 * Builds a new CitySelectPresenter on every get call, passing a CityListModel and a CityView2 into
 * its constructor. It then fills the error handler, application, image loader and app manager
 * fields through static methods of CitySelectPresenterMembersInjector, whose method names, such as
 * injectRxErrorHandler, must match the calls here.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CitySelectPresenter;

import app.contract.CityListModel;
import app.contract.CityView2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CitySelectPresenterFactory implements Factory<CitySelectPresenter> {
    public final Provider<AppManager> appManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<CityListModel> create;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<CityView2> viewProvider;

    /**
     * Parameters are positional: the first provider becomes the model source in the field create,
     * the second the view, then the error handler, application, image loader and app manager.
     */
    public CitySelectPresenterFactory(Provider<CityListModel> provider, Provider<CityView2> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        this.create = provider;
        this.viewProvider = provider2;
        this.errorHandlerProvider = provider3;
        this.applicationProvider = provider4;
        this.imageLoaderProvider = provider5;
        this.appManagerProvider = provider6;
    }

    @Override
    public CitySelectPresenter get() {
        // Field injection follows construction, so the presenter's constructor runs before any of
        // the four fields below are set.
        CitySelectPresenter citySelectPresenter = new CitySelectPresenter(this.create.get(), this.viewProvider.get());
        CitySelectPresenterMembersInjector.injectRxErrorHandler(citySelectPresenter, this.errorHandlerProvider.get());
        CitySelectPresenterMembersInjector.injectApplication(citySelectPresenter, this.applicationProvider.get());
        CitySelectPresenterMembersInjector.injectImageLoader(citySelectPresenter, this.imageLoaderProvider.get());
        CitySelectPresenterMembersInjector.injectAppManager(citySelectPresenter, this.appManagerProvider.get());
        return citySelectPresenter;
    }

    /**
     * Static entry point that forwards the providers in the same order to the constructor.
     */
    public static CitySelectPresenterFactory create(Provider<CityListModel> provider, Provider<CityView2> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        return new CitySelectPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
