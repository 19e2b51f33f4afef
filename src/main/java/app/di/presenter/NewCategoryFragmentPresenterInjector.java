/*
 * Sets the error handler, application, image loader and app manager on an existing
 * NewCategoryFragmentPresenter. The four providers are captured at construction, and injectMembers
 * draws one value from each and routes it through a static setter.
 * NewCategoryFragmentPresenterFactory calls the same setters after constructing a presenter, so
 * both paths write the same fields.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.NewCategoryFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewCategoryFragmentPresenterInjector implements MembersInjector<NewCategoryFragmentPresenter> {
    private final Provider<RxErrorHandler> rxerrorhandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageloaderProvider;
    private final Provider<AppManager> appmanagerProvider;

    public NewCategoryFragmentPresenterInjector(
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
    public void injectMembers(NewCategoryFragmentPresenter instance) {
        injectErrorHandler(instance, rxerrorhandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageloaderProvider.get());
        injectAppManager(instance, appmanagerProvider.get());
    }

    public static void injectErrorHandler(NewCategoryFragmentPresenter newcategoryfragmentpresenter, RxErrorHandler rxerrorhandler) {
        // Assigns the field directly from another package, so errorHandler must remain public on
        // the presenter. There is no null check, so a null value is stored as is.
        newcategoryfragmentpresenter.errorHandler = rxerrorhandler;
    }

    public static void injectApplication(NewCategoryFragmentPresenter newcategoryfragmentpresenter, Application application) {
        newcategoryfragmentpresenter.application = application;
    }

    public static void injectImageLoader(NewCategoryFragmentPresenter newcategoryfragmentpresenter, ImageLoader imageloader) {
        // The image loader goes into the field named imageLoader; a rename on the presenter needs
        // the same change here.
        newcategoryfragmentpresenter.imageLoader = imageloader;
    }

    public static void injectAppManager(NewCategoryFragmentPresenter newcategoryfragmentpresenter, AppManager appmanager) {
        newcategoryfragmentpresenter.appManager = appmanager;
    }
}
