/*
 * Builds a fresh BindCardPresenter on every get() call from six providers. The model and view
 * providers feed the constructor. The other four supply services that BindCardPresenterInjector
 * then writes into the new instance's fields. The static create method and the constructor are two
 * equivalent ways to capture the providers.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.QmCardModel;
import app.contract.QmCardView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.BindCardPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindCardPresenterFactory implements Factory<BindCardPresenter> {
  /**
   * Supplies the first constructor argument; repositoryProvider supplies the second, a QmCardView.
   */
  public final Provider<QmCardModel> modelProvider;

  public final Provider<QmCardView> repositoryProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public BindCardPresenterFactory(Provider<QmCardModel> modelProvider,
      Provider<QmCardView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
  public BindCardPresenter get() {
    // The constructor runs before any of the four fields below are set, so it cannot rely on the
    // error handler, application, image loader or app manager.
    BindCardPresenter instance = new BindCardPresenter(modelProvider.get(), repositoryProvider.get());
    // Each provider's get() is called once per presenter. Whether two presenters share the same
    // service object depends on how those providers are scoped.
    BindCardPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    BindCardPresenterInjector.injectApplication(instance, applicationProvider.get());
    BindCardPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BindCardPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static BindCardPresenterFactory create(Provider<QmCardModel> modelProvider,
      Provider<QmCardView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BindCardPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
