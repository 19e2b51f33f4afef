/*
 * Produces SearchPricePresenter instances from the shared ISearchAllModel and SearchView types.
 * get() hands the model and view to the constructor, then sets the error handler, Application,
 * image loader and app manager through SearchPricePresenterInjector's static setters. Nothing is
 * cached: every get() builds a new presenter and asks all six providers again. create() is a
 * static shortcut that places the six providers in a new factory.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SearchPricePresenter;
import com.shop.app.mvp.contract.ISearchAllModel;
import app.contract.SearchView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new SearchPricePresenter on every get(); the four fields are set after the constructor returns, so
 * the constructor cannot rely on them.
 */
public final class SearchPricePresenterFactory implements Factory<SearchPricePresenter> {
  /**
   * The model and view providers are consumed by the constructor; the four providers after them
   * serve only the field writes that follow it.
   */
  private final Provider<ISearchAllModel> modelProvider;

  private final Provider<SearchView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchPricePresenterFactory(Provider<ISearchAllModel> modelProvider, Provider<SearchView> viewProvider,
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
   * Reads model, view, error handler, Application, image loader and app manager in that order,
   * once each per call; should any provider throw, no presenter leaves this method.
   */
  @Override
  public SearchPricePresenter get() {
    SearchPricePresenter instance = new SearchPricePresenter(modelProvider.get(), viewProvider.get());
    SearchPricePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchPricePresenterInjector.injectApplication(instance, applicationProvider.get());
    SearchPricePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchPricePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Passes the six providers through positionally, so their order must match the constructor's
   * parameters or the wrong provider would be stored in a field.
   */
  public static SearchPricePresenterFactory create(Provider<ISearchAllModel> modelProvider, Provider<SearchView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SearchPricePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
