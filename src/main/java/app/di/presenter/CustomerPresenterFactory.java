/*
 * Produces CustomerPresenter objects. get() resolves a CustomerModel2 and a CustomerView for the
 * constructor, then hands the new presenter, together with the error handler, Application,
 * ImageLoader and AppManager, to the static inject methods of CustomerPresenterInjector. The six
 * providers are captured once and used only when get() runs.
 */
package app.di.presenter;

import android.app.Application;

import app.contract.CustomerModel2;
import app.contract.CustomerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.cloud_shop.mvp.presenter.CustomerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomerPresenterFactory implements Factory<CustomerPresenter> {
  /**
   * Public final and set only by the constructor; the first two providers feed the presenter
   * constructor and the next four feed the inject calls.
   */
  public final Provider<CustomerModel2> modelProvider;

  public final Provider<CustomerView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public CustomerPresenterFactory(
      Provider<CustomerModel2> modelProvider,
      Provider<CustomerView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Stores the providers without resolving any of them.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CustomerPresenter get() {
    // Model and view are resolved first. The four inject calls that follow run after construction,
    // so the CustomerPresenter constructor cannot depend on those values coming from this factory.
    CustomerPresenter instance = new CustomerPresenter(modelProvider.get(), viewProvider.get());
    CustomerPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CustomerPresenterInjector.injectApplication(instance, applicationProvider.get());
    CustomerPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CustomerPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // Every call returns a newly constructed presenter and resolves all six providers once.
    return instance;
  }

  public static CustomerPresenterFactory create(
      Provider<CustomerModel2> modelProvider,
      Provider<CustomerView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static alternative to the constructor; it takes the same arguments in the same order.
    return new CustomerPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
