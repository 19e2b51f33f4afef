/*
 * Builds a new VisitPresenter on each get() call from an EmptyModel2 and an EmptyView2. It then
 * passes the error handler, application, image loader and app manager to
 * VisitPresenterMembersInjector, which writes them into the instance. The six providers are stored
 * in final fields, set once by the constructor or by the static create method with the same
 * parameter order.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.EmptyModel2;
import app.contract.EmptyView2;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.VisitPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VisitPresenterFactory implements Factory<VisitPresenter> {
  public final Provider<EmptyModel2> modelProvider;

  /**
   * Supplies the EmptyView2 used as the presenter's second constructor argument.
   */
  public final Provider<EmptyView2> repositoryProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public VisitPresenterFactory(Provider<EmptyModel2> modelProvider,
      Provider<EmptyView2> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
  public VisitPresenter get() {
    // Construction happens first because the injector methods need an instance to write into. The
    // presenter constructor therefore runs before the four services are set.
    VisitPresenter instance = new VisitPresenter(modelProvider.get(), repositoryProvider.get());
    VisitPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    VisitPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    VisitPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    VisitPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Every get() repeats all six provider calls and returns a separate presenter that the factory
    // does not keep.
    return instance;
  }

  public static VisitPresenterFactory create(Provider<EmptyModel2> modelProvider,
      Provider<EmptyView2> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new VisitPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
