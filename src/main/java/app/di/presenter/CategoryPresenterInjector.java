/*
 * Sets four fields of an existing CategoryPresenter from providers. injectMembers pulls one value
 * from each provider and hands it to the matching static setter, and CategoryPresenterFactory
 * calls those same setters after construction. The providers are held from construction on, and
 * the setters keep no state of their own.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryPresenterInjector implements MembersInjector<CategoryPresenter> {
    private final Provider<RxErrorHandler> rxerrorhandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageloaderProvider;
    private final Provider<AppManager> appmanagerProvider;

    public CategoryPresenterInjector(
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
    public void injectMembers(CategoryPresenter instance) {
        injectErrorHandler(instance, rxerrorhandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageloaderProvider.get());
        injectAppManager(instance, appmanagerProvider.get());
    }

    /**
     * Writes the presenter's field directly from another package, so that field must stay public,
     * and renaming it on the presenter means changing this line too; null is stored as given, with
     * no check.
     */
    public static void injectErrorHandler(CategoryPresenter categorypresenter, RxErrorHandler rxerrorhandler) {
        categorypresenter.rxErrorHandler = rxerrorhandler;
    }

    public static void injectApplication(CategoryPresenter categorypresenter, Application application) {
        categorypresenter.application = application;
    }

    public static void injectImageLoader(CategoryPresenter categorypresenter, ImageLoader imageloader) {
        categorypresenter.imageLoader = imageloader;
    }

    public static void injectAppManager(CategoryPresenter categorypresenter, AppManager appmanager) {
        categorypresenter.appManager = appmanager;
    }
}
