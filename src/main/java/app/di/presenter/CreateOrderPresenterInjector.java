/*
 * Fills the four framework fields of a CreateOrderPresenter that is already built. injectMembers
 * reads each stored provider once and hands the value to a static setter.
 * CreateOrderPresenterFactory reuses those same setters right after calling the presenter's
 * constructor, so both paths write the same fields.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CreateOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateOrderPresenterInjector implements MembersInjector<CreateOrderPresenter> {
  /**
   * Only providers are stored, so values are fetched at injection time, not when the injector is
   * made.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public CreateOrderPresenterInjector(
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
   * Calling it twice reads every provider again and replaces all four fields; a throwing provider
   * leaves the fields after it unchanged.
   */
  @Override
  public void injectMembers(CreateOrderPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * There is no null check, so null is stored as passed. The target field must be public because
   * the presenter sits in a different package.
   */
  public static void injectErrorHandler(
      CreateOrderPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(
      CreateOrderPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      CreateOrderPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      CreateOrderPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
