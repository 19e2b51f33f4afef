/*
 * Builds a new CategoryPresenter each time get is called. The model and view go into its
 * constructor. The error handler, application, image loader and app manager are then written into
 * the new instance through the static setters of CategoryPresenterInjector, so this class and that
 * one must agree on which presenter fields exist.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CategoryPresenter;

import app.contract.CategoryModel2;
import app.contract.HomeView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {
    public final Provider<AppManager> appManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<CategoryModel2> create;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<HomeView> viewProvider;

    /**
     * Arguments map by position: the first supplies the model and is stored in the field named
     * create, the second the view, then the error handler, application, image loader and app
     * manager.
     */
    public CategoryPresenterFactory(Provider<CategoryModel2> provider, Provider<HomeView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        this.create = provider;
        this.viewProvider = provider2;
        this.errorHandlerProvider = provider3;
        this.applicationProvider = provider4;
        this.imageLoaderProvider = provider5;
        this.appManagerProvider = provider6;
    }

    @Override
    public CategoryPresenter get() {
        // The four injected fields are set only after this constructor returns, so code inside the
        // presenter's constructor cannot rely on them.
        CategoryPresenter categoryPresenter = new CategoryPresenter(this.create.get(), this.viewProvider.get());
        CategoryPresenterInjector.injectErrorHandler(categoryPresenter, this.errorHandlerProvider.get());
        CategoryPresenterInjector.injectApplication(categoryPresenter, this.applicationProvider.get());
        CategoryPresenterInjector.injectImageLoader(categoryPresenter, this.imageLoaderProvider.get());
        CategoryPresenterInjector.injectAppManager(categoryPresenter, this.appManagerProvider.get());
        return categoryPresenter;
    }

    /**
     * Static entry point that passes the six providers unchanged to the constructor.
     */
    public static CategoryPresenterFactory create(Provider<CategoryModel2> provider, Provider<HomeView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        return new CategoryPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
