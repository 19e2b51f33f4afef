/*
 * Creates an EvaluationOrderPresenter per get() call from six providers captured when the factory
 * is built. NullModel and NullView instances feed the constructor, and
 * EvaluationOrderPresenterInjector's static setters then add the error handler, application, image
 * loader and app manager to the built object, one after another.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.NullModel;
import app.contract.NullView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.EvaluationOrderPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EvaluationOrderPresenterFactory implements Factory<EvaluationOrderPresenter> {
    /**
     * Each provider is stored once and asked again on every get(); whether two presenters get the
     * same dependency object depends on how that provider is scoped.
     */
    public final Provider<NullModel> modelProvider;
    public final Provider<NullView> viewProvider;
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public EvaluationOrderPresenterFactory(
            Provider<NullModel> modelProvider,
            Provider<NullView> viewProvider,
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
    public EvaluationOrderPresenter get() {
        // The presenter is constructed before the setters run, since they assign onto an existing
        // instance; if any provider.get() throws, the exception propagates and nothing is
        // returned.
        EvaluationOrderPresenter instance = new EvaluationOrderPresenter(modelProvider.get(), viewProvider.get());
        // Because these assignments follow construction, the presenter's constructor runs without
        // these four values.
        EvaluationOrderPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        EvaluationOrderPresenterInjector.injectApplication(instance, applicationProvider.get());
        EvaluationOrderPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        EvaluationOrderPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static shortcut that forwards all six providers unchanged to the constructor.
     */
    public static EvaluationOrderPresenterFactory create(
            Provider<NullModel> modelProvider,
            Provider<NullView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new EvaluationOrderPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
