/*
 * Wires the customer screen: a Builder gathers the screen's view and the app-wide AppComponent,
 * the constructor turns them into a chain of providers, and inject gives the activity its
 * presenter. Six nested providers forward to AppComponent accessors and turn a null result into an
 * exception. The model and presenter providers are memoized, so one component hands out the same
 * model and presenter on every request, while the forwarding providers ask AppComponent again on
 * each call.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CustomerModel;
import com.cyvitec.cloud_shop.mvp.presenter.CustomerPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CustomerActivity;

import app.contract.CustomerView;
import app.di.model.CustomerModelFactory;
import app.di.presenter.CustomerPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCustomerActivityComponent implements CustomerComponent {
  /**
   * Assigned only by initialize, which the constructor runs; until then every provider field is
   * null.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;
  public Provider<Gson> gsonProvider;
  public Provider<Application> applicationProvider;
  public Provider<CustomerModel> customerModelProvider;
  public Provider<CustomerView> view;
  public Provider<RxErrorHandler> rxErrorHandlerProvider;
  public Provider<ImageLoader> imageLoaderProvider;
  public Provider<AppManager> appManagerProvider;
  public Provider<CustomerPresenter> customerPresenterProvider;
  public DaggerCustomerActivityComponent(AppComponent appComponent, CustomerView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static CustomerComponent.Builder builder() {
    return new Builder();
  }


  /**
   * Order matters here: each provider is assigned before a later factory takes it, so the model
   * provider must exist before the presenter factory receives it, or the factory would get a null
   * field. DoubleCheck defers the factory call until the first get, so no model or presenter is
   * made during construction.
   */
  public final void initialize(final AppComponent appComponent, final CustomerView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck keeps the first model from the factory, so repository manager, Gson and
    // application are read from AppComponent once per component, when the model is first
    // requested.
    this.customerModelProvider = DoubleCheck.provider(CustomerModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the view the Builder already checked for null, so it can be passed where a Provider is
    // expected; every get returns this same view object.
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Also cached: the first get builds the presenter, and through the cached model provider the
    // model too; later gets return that same presenter.
    this.customerPresenterProvider = DoubleCheck.provider(CustomerPresenterFactory.create((Provider) customerModelProvider, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CustomerActivity activity) {
    // Delegates and discards the returned activity.
    injectCustomerActivity(activity);
  }

  /**
   * Hands the cached presenter to the activity through the shared base-activity injector;
   * injecting two activities with one component gives both the same presenter object. Returns the
   * instance it was given.
   */
  public final CustomerActivity injectCustomerActivity(CustomerActivity instance) {
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, customerPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once with a NullPointerException, and calling the same setter twice
   * keeps only the later value.
   */
  public static final class Builder implements CustomerComponent.Builder {
    public CustomerView view;

    public AppComponent appComponent;

    @Override
    public Builder view(CustomerView viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public CustomerComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called.
      Preconditions.checkBuilderRequirement(view, CustomerView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build makes a new component with its own cache, so two builds from the same inputs
      // give two different presenters.
      return new DaggerCustomerActivityComponent(appComponent, view);
    }
  }

  /**
   * Calls AppComponent.repositoryManager on every get without caching; a null result throws a
   * NullPointerException carrying the message below. The other forwarding providers in this file
   * follow the same pattern for their own accessor.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both the model factory and the presenter factory, so the application is read once for
   * each when those cached objects are first built.
   */
  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only when the presenter is first built, because the presenter provider caches its result.
   */
  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the other forwarders, keeps no state besides the AppComponent it was given.
   */
  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
