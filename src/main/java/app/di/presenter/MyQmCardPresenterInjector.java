/*
 * Injects four dependencies into an existing MyQmCardPresenter. It holds one provider per
 * dependency, and injectMembers pulls a value from each in turn and passes it to the matching
 * static setter. The setters only assign a field, so they can also be called with values supplied
 * directly.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.MyQmCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyQmCardPresenterInjector implements MembersInjector<MyQmCardPresenter> {
    private final Provider<RxErrorHandler> rxerrorhandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageloaderProvider;
    private final Provider<AppManager> appmanagerProvider;

    public MyQmCardPresenterInjector(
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
    public void injectMembers(MyQmCardPresenter instance) {
        injectErrorHandler(instance, rxerrorhandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageloaderProvider.get());
        injectAppManager(instance, appmanagerProvider.get());
    }

    public static void injectErrorHandler(MyQmCardPresenter myqmcardpresenter, RxErrorHandler rxerrorhandler) {
        // Writes from another package, so the presenter's errorHandler field must stay public. A
        // field rename there must be repeated here, and null is assigned as given.
        myqmcardpresenter.errorHandler = rxerrorhandler;
    }

    public static void injectApplication(MyQmCardPresenter myqmcardpresenter, Application application) {
        myqmcardpresenter.application = application;
    }

    public static void injectImageLoader(MyQmCardPresenter myqmcardpresenter, ImageLoader imageloader) {
        myqmcardpresenter.imageLoader = imageloader;
    }

    public static void injectAppManager(MyQmCardPresenter myqmcardpresenter, AppManager appmanager) {
        myqmcardpresenter.appManager = appmanager;
    }
}
