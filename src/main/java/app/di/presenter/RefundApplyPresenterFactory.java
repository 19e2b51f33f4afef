/*
 * Builds a new RefundApplyPresenter on each get call from a RefundModel and a RefundView supplied
 * by Providers. It then assigns the presenter's error handler, application, image loader and app
 * manager through RefundApplyPresenterMembersInjector's static setters. The six Providers are
 * public final fields set once in the constructor, and create is a static shortcut with the same
 * parameter order. Presenters are not cached here.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.RefundApplyPresenter;

import app.contract.RefundModel;
import app.contract.RefundView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundApplyPresenterFactory implements Factory<RefundApplyPresenter> {
    /**
     * The Providers stay unresolved until get asks them for a value.
     */
    public final Provider<RefundModel> modelProvider;

    public final Provider<RefundView> viewProvider;

    public final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public RefundApplyPresenterFactory(Provider<RefundModel> modelProvider,
                                       Provider<RefundView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
     * RefundModel is fetched before RefundView because Java evaluates constructor arguments left
     * to right. The four setters come after, so the presenter's constructor runs while those
     * fields are still unset, and any Provider exception means nothing is returned.
     */
    @Override
    public RefundApplyPresenter get() {
        RefundApplyPresenter newsPresenter =
                new RefundApplyPresenter(modelProvider.get(), viewProvider.get());
        RefundApplyPresenterMembersInjector.injectRxErrorHandler(newsPresenter, rxErrorHandlerProvider.get());
        RefundApplyPresenterMembersInjector.injectApplication(newsPresenter, applicationProvider.get());
        RefundApplyPresenterMembersInjector.injectImageLoader(newsPresenter, imageLoaderProvider.get());
        RefundApplyPresenterMembersInjector.injectAppManager(newsPresenter, appManagerProvider.get());
        return newsPresenter;
    }

    /**
     * Passes its arguments on unchanged. A null Provider is accepted here and fails only when get
     * dereferences it.
     */
    public static RefundApplyPresenterFactory create(
            Provider<RefundModel> modelProvider,
            Provider<RefundView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new RefundApplyPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
