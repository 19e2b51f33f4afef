/*
 * Despite its name, this class works as a Factory for IntegralPresenter. Each get() builds a new
 * presenter from the user model and user view providers, then passes the error handler,
 * application, image loader and app manager to IntegralPresenterInjector's static methods for that
 * instance. The six providers sit in public final fields fixed by the constructor, and create only
 * forwards to the constructor. No instance is cached between calls.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.UserModel3;
import app.contract.UserView2;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.IntegralPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralPresenterModule implements Factory<IntegralPresenter> {
  public final Provider<UserModel3> firstRepositoryProvider;

  public final Provider<UserView2> secondRepositoryProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public IntegralPresenterModule(Provider<UserModel3> firstRepositoryProvider,
      Provider<UserView2> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.firstRepositoryProvider = firstRepositoryProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public IntegralPresenter get() {
    // The constructor runs before any member injection because each inject call needs this
    // instance. The model provider is read before the view provider.
    IntegralPresenter instance = new IntegralPresenter(firstRepositoryProvider.get(), secondRepositoryProvider.get());
    IntegralPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    IntegralPresenterInjector.injectApplication(instance, applicationProvider.get());
    IntegralPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    IntegralPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut equal to calling the constructor with the same six providers in the same
   * order. It adds no checks, so a null provider only fails later, inside get().
   */
  public static IntegralPresenterModule create(Provider<UserModel3> firstRepositoryProvider,
      Provider<UserView2> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new IntegralPresenterModule(firstRepositoryProvider, secondRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
