/*
 * Wires the city selection screen's object graph. The Builder collects a parent AppComponent and a
 * CityView2 view, and the constructor builds every provider in initialize. inject then hands the
 * activity a presenter. Shared services are fetched from the AppComponent on each request, while
 * the model and presenter are wrapped in DoubleCheck, so each component instance creates them at
 * most once. build must run before inject, and every activity injected through one component
 * receives the same presenter.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CitySelectModel;
import com.cyvitec.cloud_shop.mvp.presenter.CitySelectPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CitySelectActivity;

import app.contract.CityView2;
import app.di.model.CitySelectModelFactory;
import app.di.presenter.CitySelectPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The unchecked suppression covers the raw Provider cast passed to the presenter factory in
 * initialize.
 */
@SuppressWarnings("unchecked")
public final class DaggerCitySelectComponent implements CitySelectComponent {
  /**
   * Each provider field is assigned once in initialize and read later by inject.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<CitySelectModel> citySelectModelProvider;

  public Provider<CityView2> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<CitySelectPresenter> presenterProvider;

  /**
   * The Builder null-checks both arguments before calling here; a direct call skips those checks
   * and passes them straight into initialize.
   */
  public DaggerCitySelectComponent(AppComponent appComponentParam, CityView2 viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static CitySelectComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final CityView2 viewParam) {

    // Order matters: these three providers are passed by value to the model factory below, so
    // assigning them after it would hand the factory null references.
    this.repositoryManagerProvider = new RepositoryManagerFactory(appComponentParam);
    this.gsonProvider = new GsonFactory(appComponentParam);
    this.applicationProvider = new ApplicationFactory(appComponentParam);
    // DoubleCheck memoizes the model: the first get() runs the factory, and every later get() on
    // this component returns that same instance.
    this.citySelectModelProvider =
        DoubleCheck.provider(
            CitySelectModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is a fixed instance, so every get() returns exactly the object given to the
    // builder.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderFactory(appComponentParam);
    this.appManagerProvider = new AppManagerFactory(appComponentParam);
    // The presenter is memoized the same way and receives the memoized model provider, so every
    // get() of the model through this component yields one shared model.
    this.presenterProvider =
        DoubleCheck.provider(
            CitySelectPresenterFactory.create(
                (Provider) citySelectModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(CitySelectActivity citySelectActivity) {
    injectCitySelectActivity(citySelectActivity);
  }

  public final CitySelectActivity injectCitySelectActivity(CitySelectActivity instance) {
    // The first get() creates the presenter; later injections through this same component, even
    // into another activity, receive that same presenter via BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Asks the parent component again on every get(), without caching, and turns a null result into
   * a NullPointerException with the message shown. The five factory classes after it follow the
   * same pattern for their own service.
   */
  public static class AppManagerFactory implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderFactory implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public ImageLoaderFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RxErrorHandlerFactory implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Application provider feeds both the model factory and the presenter factory.
   */
  public static class ApplicationFactory implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonFactory implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RepositoryManagerFactory implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the two required inputs until build. Each setter rejects null at once and returns this
   * for chaining, and calling a setter twice keeps the last value.
   */
  public static final class Builder implements CitySelectComponent.Builder {
    public AppComponent appComponent;

    public CityView2 view;

    public Builder() {
    }

    @Override
    public CitySelectComponent build() {
      // The view is checked first, so if both inputs are missing, the IllegalStateException names
      // CityView2 rather than AppComponent.
      Preconditions.checkBuilderRequirement(view, CityView2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCitySelectComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public Builder view(CityView2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
