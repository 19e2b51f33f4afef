/*
 * Sets four fields on a SearchPagePresenter that already exists. injectMembers fetches one value
 * per provider and passes it to a static setter, which writes errorHandler, application,
 * imageLoader or appManager directly. SearchPagePresenterFactory relies on these same setters
 * after calling the constructor.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SearchPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPagePresenterMembersInjector implements MembersInjector<SearchPagePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * No provider is invoked here; a null provider fails only when injectMembers reaches it.
   */
  public SearchPagePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Fields are filled in a fixed order, and a provider exception stops the rest. Calling this
   * again replaces all four values.
   */
  @Override
  public void injectMembers(SearchPagePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(SearchPagePresenter instance, RxErrorHandler errorHandler) {
    // This class is in a different package, so the target field must be public.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SearchPagePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SearchPagePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SearchPagePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
