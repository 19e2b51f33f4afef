/*
 * Produces a fresh CategoryListPresenter each time get() runs, pulling every dependency from six
 * providers held since construction. A SecondCategoryModel and a CategoryView2 are passed to the
 * presenter's constructor. After that, CategoryListPresenterInjector's static methods set the
 * error handler, application, image loader and app manager on the new instance in a fixed
 * sequence.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.CategoryView2;
import app.contract.SecondCategoryModel;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CategoryListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryListPresenterFactory implements Factory<CategoryListPresenter> {
    /**
     * Final references kept for the factory's lifetime; each get() queries all six again, and what
     * comes back, shared or new, is up to each provider.
     */
    public final Provider<SecondCategoryModel> modelProvider;
    public final Provider<CategoryView2> viewProvider;
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public CategoryListPresenterFactory(
            Provider<SecondCategoryModel> modelProvider,
            Provider<CategoryView2> viewProvider,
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
    public CategoryListPresenter get() {
        // Construction has to come before the setter calls below, which need an object to write
        // into; an exception from any provider leaves get() without a result.
        CategoryListPresenter instance = new CategoryListPresenter(modelProvider.get(), viewProvider.get());
        // Fields set from here on are not yet assigned while the presenter's constructor runs.
        CategoryListPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        CategoryListPresenterInjector.injectApplication(instance, applicationProvider.get());
        CategoryListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        CategoryListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Equivalent to calling the constructor directly with the same six providers in the same
     * order.
     */
    public static CategoryListPresenterFactory create(
            Provider<SecondCategoryModel> modelProvider,
            Provider<CategoryView2> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new CategoryListPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
