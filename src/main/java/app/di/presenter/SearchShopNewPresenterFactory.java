/*
 * Creates SearchShopNewPresenter instances in two phases. First the constructor receives a
 * HotShopModel and a HotShopView. Then four more dependencies are set through the static methods
 * of SearchShopNewPresenterInjector. All six providers are stored at construction, and none is
 * read until get() runs, so each get() yields a fresh presenter with freshly fetched values.
 * create() is a static route to the same constructor.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SearchShopNewPresenter;
import app.contract.HotShopModel;
import app.contract.HotShopView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new SearchShopNewPresenter on every get(); the four fields are set after the constructor returns, so
 * the constructor cannot rely on them.
 */
public final class SearchShopNewPresenterFactory implements Factory<SearchShopNewPresenter> {
  /**
   * Model and view are the only two values passed to the presenter's constructor. The other four
   * providers feed field assignments after construction.
   */
  private final Provider<HotShopModel> modelProvider;

  private final Provider<HotShopView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchShopNewPresenterFactory(Provider<HotShopModel> modelProvider, Provider<HotShopView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SearchShopNewPresenter get() {
    SearchShopNewPresenter instance = new SearchShopNewPresenter(modelProvider.get(), viewProvider.get());
    // Reusing the injector's static setters keeps the field assignments in one place. The instance
    // is returned only after all four fields are set.
    SearchShopNewPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchShopNewPresenterInjector.injectApplication(instance, applicationProvider.get());
    SearchShopNewPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchShopNewPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * The arguments keep the constructor's order. Each has a distinct type, so a misplaced argument
   * fails to compile.
   */
  public static SearchShopNewPresenterFactory create(Provider<HotShopModel> modelProvider, Provider<HotShopView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SearchShopNewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
