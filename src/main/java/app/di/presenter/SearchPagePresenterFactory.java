/*
 * Creates a SearchPagePresenter on each get(). It constructs the presenter from a SearchModel and
 * a SearchView, then injects the error handler, application, image loader and app manager using
 * SearchPagePresenterMembersInjector's static setters. The six providers are captured at
 * construction and each is asked again per get(). The providers' bindings decide whether two
 * presenters share these objects.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.SearchModel;
import app.contract.SearchView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SearchPagePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPagePresenterFactory implements Factory<SearchPagePresenter> {
  /**
   * The final fields mean the providers cannot change after construction; being public, other code
   * can read them.
   */
  public final Provider<SearchModel> modelProvider;

  public final Provider<SearchView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public SearchPagePresenterFactory(
      Provider<SearchModel> modelProvider,
      Provider<SearchView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * The constructor gets model and view before any setter runs, so the four fields are unset by
   * this factory during construction. A throwing provider aborts get() and no presenter is
   * returned.
   */
  @Override
  public SearchPagePresenter get() {
    SearchPagePresenter instance = new SearchPagePresenter(modelProvider.get(), viewProvider.get());
    SearchPagePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchPagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SearchPagePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchPagePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Each call wraps the given providers in a new factory; no instance is reused.
   */
  public static SearchPagePresenterFactory create(
      Provider<SearchModel> modelProvider,
      Provider<SearchView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchPagePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
