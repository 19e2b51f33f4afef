/*
 * Fills four fields of an already built PoiSearchPresenter. injectMembers reads each held provider
 * in turn and hands the value to a static setter. The setters are plain assignments that can also
 * be called with values supplied directly.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.PoiSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PoiSearchPresenterInjector implements MembersInjector<PoiSearchPresenter> {
    private final Provider<RxErrorHandler> rxerrorhandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageloaderProvider;
    private final Provider<AppManager> appmanagerProvider;

    public PoiSearchPresenterInjector(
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
    public void injectMembers(PoiSearchPresenter instance) {
        injectErrorHandler(instance, rxerrorhandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageloaderProvider.get());
        injectAppManager(instance, appmanagerProvider.get());
    }

    public static void injectErrorHandler(PoiSearchPresenter poisearchpresenter, RxErrorHandler rxerrorhandler) {
        poisearchpresenter.errorHandler = rxerrorhandler;
    }

    public static void injectApplication(PoiSearchPresenter poisearchpresenter, Application application) {
        // This presenter names its application and image loader fields mApplication and
        // mImageLoader, while the error handler and app manager fields have no prefix. Each must
        // stay public because it is written from another package, and any rename must be repeated
        // here.
        poisearchpresenter.mApplication = application;
    }

    public static void injectImageLoader(PoiSearchPresenter poisearchpresenter, ImageLoader imageloader) {
        poisearchpresenter.mImageLoader = imageloader;
    }

    public static void injectAppManager(PoiSearchPresenter poisearchpresenter, AppManager appmanager) {
        poisearchpresenter.appManager = appmanager;
    }
}
