/*
 * Builds a new LoginPresenter on each get() call. An AccountModel and a UserView from their
 * providers go to the constructor, and LoginPresenterInjector then writes the error handler,
 * application, image loader and app manager into the instance. The providers are stored once in
 * final fields, set by the constructor or by the equivalent static create method.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.AccountModel;
import app.contract.UserView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.LoginPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  public final Provider<AccountModel> modelProvider;

  /**
   * Supplies the UserView that becomes the presenter's second constructor argument.
   */
  public final Provider<UserView> repositoryProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public LoginPresenterFactory(Provider<AccountModel> modelProvider,
      Provider<UserView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // The two constructor providers are called left to right, model first, before any of the four
    // service providers.
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), repositoryProvider.get());
    // These assignments follow construction, so logic in the LoginPresenter constructor sees the
    // injected fields still unset.
    LoginPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    LoginPresenterInjector.injectApplication(instance, applicationProvider.get());
    LoginPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LoginPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, taking the providers in the same order.
   */
  public static LoginPresenterFactory create(Provider<AccountModel> modelProvider,
      Provider<UserView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
