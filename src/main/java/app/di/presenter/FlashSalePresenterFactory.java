/*
 * Creates a new FlashSalePresenter each time get runs. The FlashTabModel and FlashTabView
 * providers feed its constructor, and the remaining four dependencies are then assigned through
 * the static setters of FlashSalePresenterInjector. Because field writes go through those setters,
 * a field rename on the presenter is handled in the injector alone.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.FlashSalePresenter;

import app.contract.FlashTabModel;
import app.contract.FlashTabView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FlashSalePresenterFactory implements Factory<FlashSalePresenter> {
    public final Provider<AppManager> appManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<FlashTabModel> create;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<FlashTabView> viewProvider;

    /**
     * Parameter order is model, view, error handler, application, image loader, app manager; the
     * model provider is stored in the field named create.
     */
    public FlashSalePresenterFactory(Provider<FlashTabModel> provider, Provider<FlashTabView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        this.create = provider;
        this.viewProvider = provider2;
        this.errorHandlerProvider = provider3;
        this.applicationProvider = provider4;
        this.imageLoaderProvider = provider5;
        this.appManagerProvider = provider6;
    }

    @Override
    public FlashSalePresenter get() {
        // Construction comes first and field assignment second, so the presenter's constructor
        // sees none of the four injected values.
        FlashSalePresenter flashSalePresenter = new FlashSalePresenter(this.create.get(), this.viewProvider.get());
        FlashSalePresenterInjector.injectErrorHandler(flashSalePresenter, this.errorHandlerProvider.get());
        FlashSalePresenterInjector.injectApplication(flashSalePresenter, this.applicationProvider.get());
        FlashSalePresenterInjector.injectImageLoader(flashSalePresenter, this.imageLoaderProvider.get());
        FlashSalePresenterInjector.injectAppManager(flashSalePresenter, this.appManagerProvider.get());
        return flashSalePresenter;
    }

    /**
     * Static entry point that hands the six providers to the constructor in the same order.
     */
    public static FlashSalePresenterFactory create(Provider<FlashTabModel> provider, Provider<FlashTabView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        return new FlashSalePresenterFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
