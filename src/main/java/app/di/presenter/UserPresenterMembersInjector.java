/*
 * Assigns the four framework services of an existing UserPresenter. injectMembers resolves each
 * stored provider once and passes the value to a public static setter. The setters write the
 * presenter fields errorHandler, application, imageLoader and appManager, and can be called on
 * their own without an injector instance.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterMembersInjector implements MembersInjector<UserPresenter> {
  /**
   * Unresolved providers; each injectMembers call asks every one of them for a value again.
   */
  private final Provider<RxErrorHandler> rxHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public UserPresenterMembersInjector(
      Provider<RxErrorHandler> rxHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only stores the providers; nothing is created until injectMembers runs.
    this.rxHandlerProvider = rxHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(UserPresenter instance) {
    // Runs in a fixed order. If a provider throws, the later fields keep whatever they held
    // before.
    injectErrorHandler(instance, rxHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }


  /**
   * Injects the error handler into the errorHandler of the presenter
   */
  public static void injectErrorHandler(UserPresenter instance, RxErrorHandler rxHandler) {
    // Field write with no null check; a repeated call replaces the earlier handler.
    instance.errorHandler = rxHandler;
  }

  /**
   * Injects the application into the application of the presenter
   */
  public static void injectApplication(UserPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Injects the imageLoader into the imageLoader of the presenter
   */
  public static void injectImageLoader(UserPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Injects the app manager into the appManager of the presenter
   */
  public static void injectAppManager(UserPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }
}
