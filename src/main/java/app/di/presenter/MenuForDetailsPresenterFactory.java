/*
 * Supplies a MenuForDetailsPresenter on each get(). The presenter is constructed with a
 * CookbookModel and a CookbookView, after which the error handler, application, image loader and
 * app manager are written in by MenuForDetailsPresenterMembersInjector's static setters. The
 * factory keeps six providers from construction and calls each one again per get(). Shared versus
 * fresh collaborators depend entirely on how those providers are bound.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.CookbookModel;
import app.contract.CookbookView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.MenuForDetailsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MenuForDetailsPresenterFactory implements Factory<MenuForDetailsPresenter> {
  /**
   * These final public fields let callers read the providers; they cannot be swapped after
   * construction.
   */
  public final Provider<CookbookModel> modelProvider;

  public final Provider<CookbookView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public MenuForDetailsPresenterFactory(
      Provider<CookbookModel> modelProvider,
      Provider<CookbookView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * The constructor receives only model and view, and the other four fields are set after it
   * returns, so the constructor must not expect them from this path. A provider failure throws out
   * of get() and discards the instance.
   */
  @Override
  public MenuForDetailsPresenter get() {
    MenuForDetailsPresenter instance = new MenuForDetailsPresenter(modelProvider.get(), viewProvider.get());
    MenuForDetailsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MenuForDetailsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MenuForDetailsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MenuForDetailsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static factory method mirroring the constructor's parameters; each call makes a new factory.
   */
  public static MenuForDetailsPresenterFactory create(
      Provider<CookbookModel> modelProvider,
      Provider<CookbookView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MenuForDetailsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
