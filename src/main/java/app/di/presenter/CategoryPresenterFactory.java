package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CategoryPresenter;

import app.contract.CategoryModel2;
import app.contract.HomeView;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assembles CategoryPresenter from six suppliers. The model is taken from the field named create,
 * the view from viewProvider, and the rest are set after construction.
 */
public final class CategoryPresenterFactory implements b_2<CategoryPresenter> {
    public final a_2<AppManager> appManagerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<CategoryModel2> create;
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<HomeView> viewProvider;

    public CategoryPresenterFactory(a_2<CategoryModel2> provider, a_2<HomeView> provider2, a_2<RxErrorHandler> provider3, a_2<Application> provider4, a_2<ImageLoader> provider5, a_2<AppManager> provider6) {
        this.create = provider;
        this.viewProvider = provider2;
        this.errorHandlerProvider = provider3;
        this.applicationProvider = provider4;
        this.imageLoaderProvider = provider5;
        this.appManagerProvider = provider6;
    }

    @Override
    public CategoryPresenter get() {
        CategoryPresenter categoryPresenter = new CategoryPresenter(this.create.get(), this.viewProvider.get());
        // Runs after construction, so the presenter's constructor sees only the model and view
        // from this factory.
        CategoryPresenterInjector.injectErrorHandler(categoryPresenter, this.errorHandlerProvider.get());
        CategoryPresenterInjector.injectApplication(categoryPresenter, this.applicationProvider.get());
        CategoryPresenterInjector.injectImageLoader(categoryPresenter, this.imageLoaderProvider.get());
        CategoryPresenterInjector.injectAppManager(categoryPresenter, this.appManagerProvider.get());
        return categoryPresenter;
    }

    /**
     * Takes the same six suppliers in the same order as the constructor.
     */
    public static CategoryPresenterFactory create(a_2<CategoryModel2> provider, a_2<HomeView> provider2, a_2<RxErrorHandler> provider3, a_2<Application> provider4, a_2<ImageLoader> provider5, a_2<AppManager> provider6) {
        return new CategoryPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
