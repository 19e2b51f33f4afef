/*
 * Creates a new QmCardListPresenter for every get call, passing a SplashModel and a BlankView to
 * its constructor. It then assigns the error handler, application, image loader and app manager
 * through the static setters of QmCardListPresenterInjector, so this factory depends on those
 * setters keeping their names.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.QmCardListPresenter;

import app.contract.SplashModel;
import app.contract.BlankView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QmCardListPresenterFactory implements Factory<QmCardListPresenter> {
    public final Provider<AppManager> appManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<SplashModel> create;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<BlankView> viewProvider;

    /**
     * Positional mapping: model into create, view into viewProvider, then error handler,
     * application, image loader and app manager.
     */
    public QmCardListPresenterFactory(Provider<SplashModel> provider, Provider<BlankView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        this.create = provider;
        this.viewProvider = provider2;
        this.errorHandlerProvider = provider3;
        this.applicationProvider = provider4;
        this.imageLoaderProvider = provider5;
        this.appManagerProvider = provider6;
    }

    @Override
    public QmCardListPresenter get() {
        // Field injection follows construction, so the four injected fields are not yet set while
        // the presenter's constructor runs.
        QmCardListPresenter qmCardListPresenter = new QmCardListPresenter(this.create.get(), this.viewProvider.get());
        QmCardListPresenterInjector.injectErrorHandler(qmCardListPresenter, this.errorHandlerProvider.get());
        QmCardListPresenterInjector.injectApplication(qmCardListPresenter, this.applicationProvider.get());
        QmCardListPresenterInjector.injectImageLoader(qmCardListPresenter, this.imageLoaderProvider.get());
        QmCardListPresenterInjector.injectAppManager(qmCardListPresenter, this.appManagerProvider.get());
        return qmCardListPresenter;
    }

    /**
     * Static entry point forwarding the six providers unchanged.
     */
    public static QmCardListPresenterFactory create(Provider<SplashModel> provider, Provider<BlankView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        return new QmCardListPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
