/*
 * Builds a fresh SettingAboutPresenter every time get() runs, with each dependency supplied by one
 * of six providers captured at construction. ReservedModel and ReservedView go into the
 * constructor. SettingAboutPresenterInjector's static setters then write the error handler,
 * application, image loader and app manager onto the instance in a fixed order.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.ReservedModel;
import app.contract.ReservedView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SettingAboutPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingAboutPresenterFactory implements Factory<SettingAboutPresenter> {
    /**
     * Assigned once and asked again on every get(); whether each call gets a shared or a new
     * dependency is up to that provider.
     */
    public final Provider<ReservedModel> modelProvider;
    public final Provider<ReservedView> viewProvider;
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public SettingAboutPresenterFactory(
            Provider<ReservedModel> modelProvider,
            Provider<ReservedView> viewProvider,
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
    public SettingAboutPresenter get() {
        // Must be constructed before the setters run, since they assign onto an existing object;
        // an exception from any provider leaves get() with no presenter returned.
        SettingAboutPresenter instance = new SettingAboutPresenter(modelProvider.get(), viewProvider.get());
        // Set only after construction, so none of these four is visible inside the presenter's
        // constructor.
        SettingAboutPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        SettingAboutPresenterInjector.injectApplication(instance, applicationProvider.get());
        SettingAboutPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        SettingAboutPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static shortcut equivalent to the constructor, keeping the six providers in the same order.
     */
    public static SettingAboutPresenterFactory create(
            Provider<ReservedModel> modelProvider,
            Provider<ReservedView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new SettingAboutPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
