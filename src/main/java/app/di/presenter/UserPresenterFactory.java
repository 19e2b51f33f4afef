/*
 * Builds a new UserPresenter on every get(). A UserModel2 and a UserInfoView from their providers
 * go to the constructor, then the error handler, application, image loader and app manager are
 * passed in turn to static methods of UserPresenterMembersInjector. Only the six providers are
 * stored, so every call asks each of them again.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.UserPresenter;

import dagger.internal.Factory;

import app.contract.UserModel2;
import app.contract.UserInfoView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterFactory implements Factory<UserPresenter> {
  @Override
  public UserPresenter get() {
    // The constructor completes before any of the four later values is handed over, so it cannot
    // rely on them.
    UserPresenter instance = new UserPresenter(modelProvider.get(), viewProvider.get());
    // The order is fixed, with one provider read each; if a provider throws, get() ends and the
    // later ones are not asked.
    UserPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    UserPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    UserPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    UserPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, with no checks; a null provider only fails once get() dereferences
   * it.
   */
  public static UserPresenterFactory create(
      Provider<UserModel2> modelProvider,
      Provider<UserInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new UserPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public final Provider<UserModel2> modelProvider;
  public final Provider<UserInfoView> viewProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;

  public UserPresenterFactory(
      Provider<UserModel2> modelProvider,
      Provider<UserInfoView> viewProvider,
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
}
