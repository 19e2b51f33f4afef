/*
 * Returns a new SetPayPwdPresenter per get() call, sourcing each dependency from one of six
 * providers held since construction. PhoneCodeModel and CommonView supply the constructor's
 * arguments. The error handler, application, image loader and app manager are then assigned onto
 * the instance through SetPayPwdPresenterInjector's static setters, in that order.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.CommonView;
import app.contract.PhoneCodeModel;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SetPayPwdPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetPayPwdPresenterFactory implements Factory<SetPayPwdPresenter> {
    /**
     * Fixed at construction; each get() requests from every provider again, so sharing between
     * presenters depends on each provider's scoping.
     */
    public final Provider<PhoneCodeModel> modelProvider;
    public final Provider<CommonView> viewProvider;
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public SetPayPwdPresenterFactory(
        Provider<PhoneCodeModel> modelProvider,
        Provider<CommonView> viewProvider,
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
    public SetPayPwdPresenter get() {
        // Construction precedes injection because the setters need a target object; if any
        // provider throws, get() throws too and returns nothing.
        SetPayPwdPresenter instance = new SetPayPwdPresenter(modelProvider.get(), viewProvider.get());
        // Because these are set after the constructor returns, the constructor runs without them.
        SetPayPwdPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        SetPayPwdPresenterInjector.injectApplication(instance, applicationProvider.get());
        SetPayPwdPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        SetPayPwdPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static equivalent of the constructor, passing all six providers straight through.
     */
    public static SetPayPwdPresenterFactory create(
        Provider<PhoneCodeModel> modelProvider,
        Provider<CommonView> viewProvider,
        Provider<RxErrorHandler> rxErrorHandlerProvider,
        Provider<Application> applicationProvider,
        Provider<ImageLoader> imageLoaderProvider,
        Provider<AppManager> appManagerProvider) {
        return new SetPayPwdPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
