/*
 * Injects four collaborators into an existing MenuForDetailsPresenter. injectMembers asks each
 * provider for a value and hands it to a public static setter, which writes mErrorHandler,
 * mApplication, mImageLoader or mAppManager directly. The same setters are used by
 * MenuForDetailsPresenterFactory after it constructs a presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.MenuForDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MenuForDetailsPresenterMembersInjector implements MembersInjector<MenuForDetailsPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Nothing is fetched at construction; the providers are only held until injectMembers calls
   * them.
   */
  public MenuForDetailsPresenterMembersInjector(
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
   * Values come from the providers at call time, so each call can overwrite earlier ones. If one
   * provider throws, the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(MenuForDetailsPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(MenuForDetailsPresenter instance,
      RxErrorHandler errorHandler) {
    // This class is in another package, so the target field must remain public.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(MenuForDetailsPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(MenuForDetailsPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(MenuForDetailsPresenter instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
