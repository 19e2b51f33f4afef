/*
 * Produces SearchNumPresenter instances from the same ISearchAllModel and SearchView types that
 * the other search presenter factories use. get() passes the model and view to the constructor,
 * then fills the error handler, Application, image loader and app manager through
 * SearchNumPresenterInjector's static setters. The factory keeps no instance between calls, so
 * every get() builds a new presenter and queries all six providers again. create() only wraps the
 * six providers in a new factory.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SearchNumPresenter;
import com.shop.app.mvp.contract.ISearchAllModel;
import app.contract.SearchView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new SearchNumPresenter on every get(); the four fields are set after the constructor returns, so
 * the constructor cannot rely on them.
 */
public final class SearchNumPresenterFactory implements Factory<SearchNumPresenter> {
  /**
   * The model and view providers supply the constructor arguments; the other four providers are
   * used only for the field writes that follow.
   */
  private final Provider<ISearchAllModel> modelProvider;

  private final Provider<SearchView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchNumPresenterFactory(Provider<ISearchAllModel> modelProvider, Provider<SearchView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * The six providers are called once each, model and view first, then error handler, Application,
   * image loader and app manager; if any call throws, the partly filled presenter is discarded.
   */
  @Override
  public SearchNumPresenter get() {
    SearchNumPresenter instance = new SearchNumPresenter(modelProvider.get(), viewProvider.get());
    SearchNumPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchNumPresenterInjector.injectApplication(instance, applicationProvider.get());
    SearchNumPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchNumPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Arguments are forwarded in the order they arrive, so their order must match the constructor's.
   */
  public static SearchNumPresenterFactory create(Provider<ISearchAllModel> modelProvider, Provider<SearchView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SearchNumPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
