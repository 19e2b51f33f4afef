package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CitySelectPresenter;

import app.contract.CityListModel;
import app.contract.CityView2;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assembles CitySelectPresenter from six suppliers. The model comes from the field named create,
 * the view from viewProvider, and four fields are filled via CitySelectPresenterMembersInjector.
 */
public final class CitySelectPresenterFactory implements b_2<CitySelectPresenter> {
    public final a_2<AppManager> appManagerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<CityListModel> create;
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<CityView2> viewProvider;

    public CitySelectPresenterFactory(a_2<CityListModel> provider, a_2<CityView2> provider2, a_2<RxErrorHandler> provider3, a_2<Application> provider4, a_2<ImageLoader> provider5, a_2<AppManager> provider6) {
        this.create = provider;
        this.viewProvider = provider2;
        this.errorHandlerProvider = provider3;
        this.applicationProvider = provider4;
        this.imageLoaderProvider = provider5;
        this.appManagerProvider = provider6;
    }

    @Override
    public CitySelectPresenter get() {
        CitySelectPresenter citySelectPresenter = new CitySelectPresenter(this.create.get(), this.viewProvider.get());
        // This class's setter for the handler is injectRxErrorHandler. It runs after construction,
        // so the constructor cannot see these values.
        CitySelectPresenterMembersInjector.injectRxErrorHandler(citySelectPresenter, this.errorHandlerProvider.get());
        CitySelectPresenterMembersInjector.injectApplication(citySelectPresenter, this.applicationProvider.get());
        CitySelectPresenterMembersInjector.injectImageLoader(citySelectPresenter, this.imageLoaderProvider.get());
        CitySelectPresenterMembersInjector.injectAppManager(citySelectPresenter, this.appManagerProvider.get());
        return citySelectPresenter;
    }

    /**
     * Same argument order as the constructor.
     */
    public static CitySelectPresenterFactory create(a_2<CityListModel> provider, a_2<CityView2> provider2, a_2<RxErrorHandler> provider3, a_2<Application> provider4, a_2<ImageLoader> provider5, a_2<AppManager> provider6) {
        return new CitySelectPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
