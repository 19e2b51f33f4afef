/*
 * Builds a new CouponUsePresenter on each get() call. The model and view providers feed its
 * constructor, then the error handler, application, image loader and app manager go to
 * CouponUsePresenterInjector's static methods for that instance. All six providers are kept in
 * public final fields that the constructor sets once, and the static create method is only a
 * shortcut for that constructor. Nothing is cached, so two get() calls yield two presenters, and
 * each call asks every provider again.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.CategoryModel3;
import app.contract.CategoryView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CouponUsePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CouponUsePresenter_Factory implements Factory<CouponUsePresenter> {
  public final Provider<CategoryModel3> firstRepositoryProvider;

  public final Provider<CategoryView> secondRepositoryProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public CouponUsePresenter_Factory(Provider<CategoryModel3> firstRepositoryProvider,
      Provider<CategoryView> secondRepositoryProvider,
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
  public CouponUsePresenter get() {
    // Construction has to come first because the four inject calls below need this instance. The
    // model provider is read before the view provider.
    CouponUsePresenter instance = new CouponUsePresenter(firstRepositoryProvider.get(), secondRepositoryProvider.get());
    CouponUsePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CouponUsePresenterInjector.injectApplication(instance, applicationProvider.get());
    CouponUsePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CouponUsePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // All four member injections have been applied by this point. If a provider throws, the
    // exception propagates and no partly injected instance is returned.
    return instance;
  }

  public static CouponUsePresenter_Factory create(Provider<CategoryModel3> firstRepositoryProvider,
      Provider<CategoryView> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CouponUsePresenter_Factory(firstRepositoryProvider, secondRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
