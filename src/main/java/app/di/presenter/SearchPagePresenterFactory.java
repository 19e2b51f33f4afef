package app.di.presenter;

import android.app.Application;

import app.contract.SearchModel;
import app.contract.SearchView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SearchPagePresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() builds a new SearchPagePresenter, so callers must not expect a shared instance.
 */
public final class SearchPagePresenterFactory implements b_2<SearchPagePresenter> {
  public final a_2<SearchModel> modelProvider;

  public final a_2<SearchView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * Keeps the arguments without validation. A null argument throws a NullPointerException at the
   * next get(), not here.
   */
  public SearchPagePresenterFactory(
      a_2<SearchModel> modelProvider,
      a_2<SearchView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SearchPagePresenter get() {
    // Model and view are obtained first, in that order, and handed to the constructor.
    SearchPagePresenter instance = new SearchPagePresenter(modelProvider.get(), viewProvider.get());
    // The remaining dependencies are written only after construction, so SearchPagePresenter's
    // constructor sees them unset by this factory.
    SearchPagePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchPagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SearchPagePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchPagePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static SearchPagePresenterFactory create(
      a_2<SearchModel> modelProvider,
      a_2<SearchView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new SearchPagePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
