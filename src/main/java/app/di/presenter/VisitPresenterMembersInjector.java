/*
 * Injects four collaborators into an existing VisitPresenter. injectMembers calls each stored
 * provider once and passes the result to a public static setter, which assigns errorHandler,
 * application, imageLoader or appManager on the presenter. The setters can also be called without
 * an injector instance, by code that has built the presenter itself.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.VisitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VisitPresenterMembersInjector implements MembersInjector<VisitPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are stored as given; a null one causes a NullPointerException only inside
   * injectMembers.
   */
  public VisitPresenterMembersInjector(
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
   * Order is error handler, application, image loader, app manager. A throw leaves the later
   * fields unchanged, and repeated calls overwrite earlier values.
   */
  @Override
  public void injectMembers(VisitPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(VisitPresenter instance,
      RxErrorHandler errorHandler) {
    // Direct cross-package assignment needs this field to be public.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(VisitPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(VisitPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(VisitPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
