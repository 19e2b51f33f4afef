/*
 * Builds a new VipCardPresenter for each get() call. It passes a StatisticsModel and a
 * FilterParamsView to the constructor, then gives the error handler, application, image loader and
 * app manager to VipCardPresenterInjector to store on the instance. The six providers are captured
 * once in final fields, by the constructor or by the static create method, which takes them in the
 * same order.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.FilterParamsView;
import app.contract.StatisticsModel;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.VipCardPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipCardPresenterFactory implements Factory<VipCardPresenter> {
  public final Provider<StatisticsModel> modelProvider;

  /**
   * Supplies the FilterParamsView used as the presenter's second constructor argument.
   */
  public final Provider<FilterParamsView> repositoryProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public VipCardPresenterFactory(Provider<StatisticsModel> modelProvider,
      Provider<FilterParamsView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public VipCardPresenter get() {
    // The model provider is called before the view provider, and both before any service provider.
    // The constructor cannot see the four injected fields.
    VipCardPresenter instance = new VipCardPresenter(modelProvider.get(), repositoryProvider.get());
    VipCardPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    VipCardPresenterInjector.injectApplication(instance, applicationProvider.get());
    VipCardPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    VipCardPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The factory keeps no reference to the result, so each caller owns a distinct presenter.
    return instance;
  }

  public static VipCardPresenterFactory create(Provider<StatisticsModel> modelProvider,
      Provider<FilterParamsView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new VipCardPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
