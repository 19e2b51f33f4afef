/*
 * Makes a new MyQmCardPresenter on every get(), with each dependency obtained from one of six
 * providers held since construction. QmCardAccountModel and QmCardAccountView go into the
 * constructor. The error handler, application, image loader and app manager then go, in that
 * order, to MyQmCardPresenterInjector's static methods together with the built presenter.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.QmCardAccountModel;
import app.contract.QmCardAccountView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.MyQmCardPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyQmCardPresenterFactory implements Factory<MyQmCardPresenter> {
    /**
     * Immutable after construction; every get() draws from all six again, so each provider's
     * scoping decides whether instances are shared or new.
     */
    public final Provider<QmCardAccountModel> modelProvider;
    public final Provider<QmCardAccountView> viewProvider;
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public MyQmCardPresenterFactory(
            Provider<QmCardAccountModel> modelProvider,
            Provider<QmCardAccountView> viewProvider,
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
    public MyQmCardPresenter get() {
        // Must be built before the injector calls, which take the finished instance; a throwing
        // provider aborts get() and no presenter is returned.
        MyQmCardPresenter instance = new MyQmCardPresenter(modelProvider.get(), viewProvider.get());
        // The injector method here is injectErrorHandler, not injectRxErrorHandler as in several
        // other factories in this package.
        MyQmCardPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        MyQmCardPresenterInjector.injectApplication(instance, applicationProvider.get());
        MyQmCardPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        MyQmCardPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Convenience entry point identical to the constructor, forwarding the six providers in order.
     */
    public static MyQmCardPresenterFactory create(
            Provider<QmCardAccountModel> modelProvider,
            Provider<QmCardAccountView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new MyQmCardPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
