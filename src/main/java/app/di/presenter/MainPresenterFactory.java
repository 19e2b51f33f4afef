package app.di.presenter;

import android.app.Application;

import app.contract.VersionModel;
import app.contract.VersionView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.MainPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() call creates a fresh MainPresenter. Nothing is reused between calls.
 */
public final class MainPresenterFactory implements b_2<MainPresenter> {
  public final a_2<VersionModel> modelProvider;

  public final a_2<VersionView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * Arguments are stored unchecked. A null one surfaces as a NullPointerException only on the
   * first get().
   */
  public MainPresenterFactory(
      a_2<VersionModel> modelProvider,
      a_2<VersionView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // The model is requested before the view, and both are requested before any injected field.
    MainPresenter instance = new MainPresenter(modelProvider.get(), viewProvider.get());
    // Error handler, application, image loader and app manager are assigned after construction, so
    // MainPresenter's constructor cannot use them.
    MainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, with the identical argument order.
   */
  public static MainPresenterFactory create(
      a_2<VersionModel> modelProvider,
      a_2<VersionView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new MainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
