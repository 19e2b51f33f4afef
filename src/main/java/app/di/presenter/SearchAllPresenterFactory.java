/*
 * Produces SearchAllPresenter instances. get() asks the model and view providers for the two
 * constructor arguments, then fetches an error handler, the Application, an image loader and an
 * app manager, and writes each into the new presenter through SearchAllPresenterInjector's static
 * setters. The six providers are stored at construction and read only inside get(), so every get()
 * queries all six again. create() wraps the same six providers in a new factory.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SearchAllPresenter;
import com.shop.app.mvp.contract.ISearchAllModel;
import app.contract.SearchView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new SearchAllPresenter on every get(); the four fields are set after the constructor returns, so
 * the constructor cannot rely on them.
 */
public final class SearchAllPresenterFactory implements Factory<SearchAllPresenter> {
  /**
   * The model and view providers feed the constructor; the remaining four providers feed only the
   * setters run after it.
   */
  private final Provider<ISearchAllModel> modelProvider;

  private final Provider<SearchView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchAllPresenterFactory(Provider<ISearchAllModel> modelProvider, Provider<SearchView> viewProvider,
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
   * Providers are read in the order model, view, error handler, Application, image loader, app
   * manager, once each; an exception from any of them means no presenter is returned.
   */
  @Override
  public SearchAllPresenter get() {
    SearchAllPresenter instance = new SearchAllPresenter(modelProvider.get(), viewProvider.get());
    SearchAllPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchAllPresenterInjector.injectApplication(instance, applicationProvider.get());
    SearchAllPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchAllPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Forwards its arguments positionally, so their order must match the constructor's parameter
   * order.
   */
  public static SearchAllPresenterFactory create(Provider<ISearchAllModel> modelProvider, Provider<SearchView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SearchAllPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
