/*
 * Writes four dependencies into an existing QmCardListPresenter. injectMembers pulls a value from
 * each stored provider in a fixed order and passes it to a static setter.
 * QmCardListPresenterFactory calls the same setters after building a presenter, so the two paths
 * assign the same fields.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.QmCardListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QmCardListPresenterInjector implements MembersInjector<QmCardListPresenter> {
    private final Provider<RxErrorHandler> rxerrorhandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageloaderProvider;
    private final Provider<AppManager> appmanagerProvider;

    public QmCardListPresenterInjector(
            Provider<RxErrorHandler> rxerrorhandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageloaderProvider,
            Provider<AppManager> appmanagerProvider) {
        this.rxerrorhandlerProvider = rxerrorhandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageloaderProvider = imageloaderProvider;
        this.appmanagerProvider = appmanagerProvider;
    }

    @Override
    public void injectMembers(QmCardListPresenter instance) {
        injectErrorHandler(instance, rxerrorhandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageloaderProvider.get());
        injectAppManager(instance, appmanagerProvider.get());
    }

    public static void injectErrorHandler(QmCardListPresenter qmcardlistpresenter, RxErrorHandler rxerrorhandler) {
        qmcardlistpresenter.errorHandler = rxerrorhandler;
    }

    public static void injectApplication(QmCardListPresenter qmcardlistpresenter, Application application) {
        // The application and image loader land in mApplication and mImageLoader, while the error
        // handler and app manager use unprefixed names. Each field is written from another
        // package, so it must stay public, and null is stored without a check.
        qmcardlistpresenter.mApplication = application;
    }

    public static void injectImageLoader(QmCardListPresenter qmcardlistpresenter, ImageLoader imageloader) {
        qmcardlistpresenter.mImageLoader = imageloader;
    }

    public static void injectAppManager(QmCardListPresenter qmcardlistpresenter, AppManager appmanager) {
        qmcardlistpresenter.appManager = appmanager;
    }
}
