/*
 * Returns a new SettingPresenter from each get call, built from an AppInfoModel and an UpdateView.
 * It is then given its error handler, application, image loader and app manager through the static
 * setters of SettingPresenterInjector. The six providers are fixed at construction and read again
 * on every call.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SettingPresenter;

import app.contract.AppInfoModel;
import app.contract.UpdateView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
    public final Provider<AppManager> appManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppInfoModel> create;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<UpdateView> viewProvider;

    /**
     * Positional: model into create, view into viewProvider, then error handler, application,
     * image loader and app manager.
     */
    public SettingPresenterFactory(Provider<AppInfoModel> provider, Provider<UpdateView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        this.create = provider;
        this.viewProvider = provider2;
        this.errorHandlerProvider = provider3;
        this.applicationProvider = provider4;
        this.imageLoaderProvider = provider5;
        this.appManagerProvider = provider6;
    }

    @Override
    public SettingPresenter get() {
        // The presenter's constructor runs before the four assignments below, so it cannot use
        // those fields.
        SettingPresenter settingPresenter = new SettingPresenter(this.create.get(), this.viewProvider.get());
        SettingPresenterInjector.injectErrorHandler(settingPresenter, this.errorHandlerProvider.get());
        SettingPresenterInjector.injectApplication(settingPresenter, this.applicationProvider.get());
        SettingPresenterInjector.injectImageLoader(settingPresenter, this.imageLoaderProvider.get());
        SettingPresenterInjector.injectAppManager(settingPresenter, this.appManagerProvider.get());
        return settingPresenter;
    }

    /**
     * Static entry point that forwards the providers in the same order.
     */
    public static SettingPresenterFactory create(Provider<AppInfoModel> provider, Provider<UpdateView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        return new SettingPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
