/*
 * Fills four framework dependencies into a CommodityPresenter that already exists, by assigning
 * its fields directly. The constructor keeps one Provider per dependency. injectMembers asks each
 * provider for a value and passes it to a static inject method, so the presenter must be built
 * before injection runs. Each static method can also be called on its own to set a single field.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CommodityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommodityPresenter_MembersInjector implements MembersInjector<CommodityPresenter> {
  private final Provider<AppManager> appManagerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public CommodityPresenter_MembersInjector(
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(CommodityPresenter instance) {
    // Each injectMembers call calls get() once on every provider, in the order app manager,
    // application, error handler, image loader. If one provider throws, the fields after it are
    // not set.
    injectAppManager(instance, appManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }


  public static void injectAppManager(CommodityPresenter commodityPresenter,
      AppManager appManager) {
    commodityPresenter.appManager = appManager;
  }

  public static void injectApplication(CommodityPresenter commodityPresenter,
      Application application) {
    commodityPresenter.application = application;
  }

  public static void injectRxErrorHandler(CommodityPresenter commodityPresenter,
      RxErrorHandler rxErrorHandler) {
    commodityPresenter.rxErrorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(CommodityPresenter commodityPresenter,
      ImageLoader imageLoader) {
    commodityPresenter.imageLoader = imageLoader;
  }
}
