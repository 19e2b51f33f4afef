/*
 * Creates a new ScreenSearchPresenter on each get() call from a HotShopModel and a HotShopView. It
 * then has ScreenSearchPresenterInjector write the error handler, application, image loader and
 * app manager into the presenter before returning it. The six providers are held in final public
 * fields, set once by the constructor or by the equivalent static create method.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.HotShopModel;
import app.contract.HotShopView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.ScreenSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScreenSearchPresenterFactory implements Factory<ScreenSearchPresenter> {
  public final Provider<HotShopModel> modelProvider;

  /**
   * Supplies the HotShopView used as the presenter's second constructor argument.
   */
  public final Provider<HotShopView> repositoryProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public ScreenSearchPresenterFactory(Provider<HotShopModel> modelProvider,
      Provider<HotShopView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
  public ScreenSearchPresenter get() {
    // Construction must come before injection because the static injector methods write into an
    // existing instance. The presenter constructor therefore runs before errorHandler and the
    // other fields are set.
    ScreenSearchPresenter instance = new ScreenSearchPresenter(modelProvider.get(), repositoryProvider.get());
    ScreenSearchPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    ScreenSearchPresenterInjector.injectApplication(instance, applicationProvider.get());
    ScreenSearchPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ScreenSearchPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // Each call repeats all six provider lookups and returns a distinct presenter object.
    return instance;
  }

  public static ScreenSearchPresenterFactory create(Provider<HotShopModel> modelProvider,
      Provider<HotShopView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ScreenSearchPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
