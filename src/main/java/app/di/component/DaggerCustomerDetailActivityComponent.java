/*
 * Builds the object graph for the customer detail screen from an AppComponent and a
 * CustomerDetailView. The Builder checks both inputs, the constructor links providers in
 * dependency order, and inject sets the activity's presenter. Nested providers pull each app-wide
 * object from AppComponent on every call and throw if it is null, while the detail model and
 * presenter are made once per component and reused.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CustomerDetailModel;
import com.cyvitec.cloud_shop.mvp.presenter.CustomerDetailPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CustomerDetailActivity;

import app.contract.CustomerDetailView;
import app.di.model.CustomerDetailModelFactory;
import app.di.presenter.CustomerDetailPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCustomerDetailActivityComponent implements CustomerDetailComponent {
  /**
   * Set once in initialize; no field here is written anywhere else in this file.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;
  public Provider<Gson> gsonProvider;
  public Provider<Application> applicationProvider;
  public Provider<CustomerDetailModel> customerDetailModelProvider;
  public Provider<CustomerDetailView> view;
  public Provider<RxErrorHandler> rxErrorHandlerProvider;
  public Provider<ImageLoader> imageLoaderProvider;
  public Provider<AppManager> appManagerProvider;
  public Provider<CustomerDetailPresenter> customerDetailPresenterProvider;
  public DaggerCustomerDetailActivityComponent(AppComponent appComponent, CustomerDetailView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static CustomerDetailComponent.Builder builder() {
    return new Builder();
  }


  /**
   * The model provider is created before the presenter provider because the presenter factory
   * receives it as an argument; swapping those steps would pass a null model provider. No object
   * is built yet, as DoubleCheck waits for the first get.
   */
  public final void initialize(final AppComponent appComponent, final CustomerDetailView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The first get asks the factory for a model using the repository manager, Gson and
    // application providers; DoubleCheck stores that result and returns it on every later get.
    this.customerDetailModelProvider = DoubleCheck.provider(CustomerDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is non-null because the Builder rejected null; this provider returns that one
    // instance on each get.
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The first presenter request builds it from the cached model, the view and the app-wide
    // handlers; each later request returns the stored presenter.
    this.customerDetailPresenterProvider = DoubleCheck.provider(CustomerDetailPresenterFactory.create((Provider) customerDetailModelProvider, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CustomerDetailActivity activity) {
    // Forwards to injectCustomerDetailActivity, ignoring its return value.
    injectCustomerDetailActivity(activity);
  }

  /**
   * The first injection through this component creates the presenter and model; later injections
   * reuse them. The activity passed in is returned unchanged apart from the presenter.
   */
  public final CustomerDetailActivity injectCustomerDetailActivity(CustomerDetailActivity instance) {
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, customerDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters fail fast with a NullPointerException on null, so build only needs to check that
   * each was called.
   */
  public static final class Builder implements CustomerDetailComponent.Builder {
    public CustomerDetailView view;

    public AppComponent appComponent;

    @Override
    public Builder view(CustomerDetailView viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public CustomerDetailComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called.
      Preconditions.checkBuilderRequirement(view, CustomerDetailView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new component per build means a new, separate presenter cache each time.
      return new DaggerCustomerDetailActivityComponent(appComponent, view);
    }
  }

  /**
   * No caching: each get calls AppComponent.repositoryManager again and throws a
   * NullPointerException with the message below if it returns null.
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

  /**
   * Same forwarding rule for Gson, which only the model factory consumes.
   */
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
   * Shared by the model and presenter factories.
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
   * Consulted only while the presenter is being built, since later presenter requests hit the
   * cache.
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

  /**
   * Passes the app-wide image loader through with the same null check.
   */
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
   * Holds only the AppComponent reference; each get repeats the lookup.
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
