/*
 * Sets four dependencies on an already built SearchPricePresenter by assigning its fields. The
 * constructor keeps one Provider per dependency. injectMembers asks each provider for a value and
 * passes it to the matching static inject method, which does the plain field assignment. The
 * static methods can also be called on their own with a ready value, without an injector instance.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.SearchPricePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills SearchPricePresenter's error handler, application, image loader and app manager fields directly, so
 * those fields must stay public.
 */
public final class SearchPricePresenterInjector implements MembersInjector<SearchPricePresenter> {
  /**
   * The providers are only read inside injectMembers, so values are fetched at each injection, not
   * when the injector is built.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchPricePresenterInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(SearchPricePresenter instance) {
    // Fields are assigned in this order: error handler, application, image loader, app manager. If
    // a provider throws, the later fields stay unset.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * There is no null check here, so a null argument is stored as is.
   */
  public static void injectErrorHandler(SearchPricePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SearchPricePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SearchPricePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SearchPricePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
