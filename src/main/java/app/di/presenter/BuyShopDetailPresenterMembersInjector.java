/*
 * Fills four fields of an existing BuyShopDetailPresenter: injectMembers takes one value from each
 * stored provider and passes it to the matching static setter, which writes it straight into the
 * presenter. The setters are public and static, so other code can call them on a presenter it
 * built itself, without an injector instance.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.BuyShopDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BuyShopDetailPresenterMembersInjector implements MembersInjector<BuyShopDetailPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are stored without checks; a null one fails only later, with a
   * NullPointerException when injectMembers calls its get().
   */
  public BuyShopDetailPresenterMembersInjector(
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
   * Fields are set in a fixed order: error handler, application, image loader, then app manager.
   * If a provider throws, the fields after it stay unset. With a null instance the first provider
   * is still called before the assignment throws.
   */
  @Override
  public void injectMembers(BuyShopDetailPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(BuyShopDetailPresenter instance,
      RxErrorHandler errorHandler) {
    // This class lives in another package, so this write compiles only while the target field
    // stays public.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(BuyShopDetailPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BuyShopDetailPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BuyShopDetailPresenter instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
