/*
 * Returns a newly built NewCategoryFragmentPresenter from each get call. The HomeCategoryModel and
 * HomeCategoryView providers go into its constructor. After that,
 * NewCategoryFragmentPresenterInjector's static setters fill the error handler, application, image
 * loader and app manager fields. Because the factory calls those setters directly, it needs no
 * injector instance of its own.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.NewCategoryFragmentPresenter;

import app.contract.HomeCategoryModel;
import app.contract.HomeCategoryView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewCategoryFragmentPresenterFactory implements Factory<NewCategoryFragmentPresenter> {
    public final Provider<AppManager> appManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<HomeCategoryModel> create;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<HomeCategoryView> viewProvider;

    /**
     * Positional mapping: model into create, view into viewProvider, then error handler,
     * application, image loader and app manager in that order.
     */
    public NewCategoryFragmentPresenterFactory(Provider<HomeCategoryModel> provider, Provider<HomeCategoryView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        this.create = provider;
        this.viewProvider = provider2;
        this.errorHandlerProvider = provider3;
        this.applicationProvider = provider4;
        this.imageLoaderProvider = provider5;
        this.appManagerProvider = provider6;
    }

    @Override
    public NewCategoryFragmentPresenter get() {
        // The presenter is fully constructed before the four fields are assigned, so its
        // constructor must not depend on them.
        NewCategoryFragmentPresenter newCategoryFragmentPresenter = new NewCategoryFragmentPresenter(this.create.get(), this.viewProvider.get());
        NewCategoryFragmentPresenterInjector.injectErrorHandler(newCategoryFragmentPresenter, this.errorHandlerProvider.get());
        NewCategoryFragmentPresenterInjector.injectApplication(newCategoryFragmentPresenter, this.applicationProvider.get());
        NewCategoryFragmentPresenterInjector.injectImageLoader(newCategoryFragmentPresenter, this.imageLoaderProvider.get());
        // Callers receive the instance only after all four assignments; if a provider throws
        // first, nothing is returned.
        NewCategoryFragmentPresenterInjector.injectAppManager(newCategoryFragmentPresenter, this.appManagerProvider.get());
        return newCategoryFragmentPresenter;
    }

    /**
     * Static entry point that forwards the six providers in order.
     */
    public static NewCategoryFragmentPresenterFactory create(Provider<HomeCategoryModel> provider, Provider<HomeCategoryView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        return new NewCategoryFragmentPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
