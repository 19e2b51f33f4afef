/*
 * Creates a new DeregisterPresenter for every get() call. It passes the DeregisterModel2 and
 * MessageView2 from their providers to the constructor, then hands the error handler, application,
 * image loader and app manager to DeregisterPresenterInjector, which writes them into the
 * instance's fields. The static create method builds this factory from the same six providers as
 * the constructor.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.DeregisterModel2;
import app.contract.MessageView2;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.DeregisterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeregisterPresenterFactory implements Factory<DeregisterPresenter> {
  public final Provider<DeregisterModel2> modelProvider;

  /**
   * Supplies the MessageView2 given as the presenter's second constructor argument.
   */
  public final Provider<MessageView2> repositoryProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public DeregisterPresenterFactory(Provider<DeregisterModel2> modelProvider,
      Provider<MessageView2> repositoryProvider,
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
  public DeregisterPresenter get() {
    // Both constructor arguments are fetched before any field is assigned, so the presenter
    // constructor runs without the four injected services.
    DeregisterPresenter instance = new DeregisterPresenter(modelProvider.get(), repositoryProvider.get());
    DeregisterPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    DeregisterPresenterInjector.injectApplication(instance, applicationProvider.get());
    DeregisterPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DeregisterPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The caller receives a fully populated presenter. The factory keeps no reference to it, and
    // each get() builds a new one.
    return instance;
  }

  public static DeregisterPresenterFactory create(Provider<DeregisterModel2> modelProvider,
      Provider<MessageView2> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new DeregisterPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
