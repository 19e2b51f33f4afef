/*
 * Wires one DiscoveryCollectorPresenter and injects it into either DiscoveryCollectorActivity or
 * DiscoverySearchActivity. The Builder gathers a DiscoveryView and an AppComponent, the
 * constructor runs initialize() to create all providers, and each inject method pulls the
 * presenter from a single DoubleCheck provider. Model and presenter are cached per component
 * instance, so injecting both activities from the same instance hands them the same presenter,
 * model and view; separate instances each build their own. The nested providers forward every
 * request to AppComponent and refuse null results.
 */
package app.di.component;

import android.app.Application;

import app.contract.DiscoveryView;
import app.di.model.DiscoveryCollectorModelFactory;
import app.di.presenter.DiscoveryCollectorPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.DiscoveryCollectorModel;
import com.cyvitec.cloud_shop.mvp.presenter.DiscoveryCollectorPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.DiscoveryCollectorActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.DiscoverySearchActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that injects the shared presenter into the collector and search activities.
 */
public final class DiscoveryCollectorComponent implements DiscoveryComponent2 {
  /**
   * Set only by initialize(); null until the constructor has called it.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<DiscoveryCollectorModel> discoveryCollectorModelProvider;

  public Provider<DiscoveryView> discoveryCollectorContractProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<DiscoveryCollectorPresenter> discoveryCollectorPresenterProvider;

  /**
   * The constructor bypasses the builder's checks. A null AppComponent goes unnoticed until a
   * nested provider's get() dereferences it.
   */
  public DiscoveryCollectorComponent(AppComponent appComponentParam, DiscoveryView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static DiscoveryComponent2.Builder builder() {
    return new Builder();
  }

  /**
   * Both overrides route to typed helpers that differ only in parameter type; each helper sets
   * nothing but the presenter.
   */
  @Override
  public void injectCollector(DiscoveryCollectorActivity discoveryCollectorActivity) {
    injectCollectorActivity(discoveryCollectorActivity);
  }

  @Override
  public void injectSearch(DiscoverySearchActivity activity) {
    injectSearchActivity(activity);
  }

  /**
   * The sequence is fixed by dependency. Factories receive the current field values, so the inputs
   * of the model and then of the presenter are assigned before those two; otherwise null providers
   * would be captured.
   */
  public final void initialize(final AppComponent appComponentParam, final DiscoveryView viewParam) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider =
        new GsonProvider(appComponentParam);
    this.applicationProvider =
        new ApplicationProvider(appComponentParam);
    // Cached by DoubleCheck, so at most one DiscoveryCollectorModel exists per component instance,
    // created lazily on the first get().
    this.discoveryCollectorModelProvider =
        DoubleCheck.provider(DiscoveryCollectorModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the view passed to the builder; get() always returns that object, so both injected
    // activities share it.
    this.discoveryCollectorContractProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider =
        new AppManagerProvider(appComponentParam);
    // This single cached presenter feeds both injectCollectorActivity and injectSearchActivity.
    this.discoveryCollectorPresenterProvider = DoubleCheck.provider(DiscoveryCollectorPresenterFactory.create((Provider) discoveryCollectorModelProvider, discoveryCollectorContractProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Fetching from the provider builds the presenter on the first call from either activity; later
   * calls return the cached one.
   */
  public final DiscoveryCollectorActivity injectCollectorActivity(DiscoveryCollectorActivity instance) {
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, discoveryCollectorPresenterProvider.get());
    return instance;
  }

  /**
   * Identical to the collector path apart from the activity type. A search activity injected after
   * a collector activity on this component therefore gets the collector's presenter instance.
   */
  public final DiscoverySearchActivity injectSearchActivity(DiscoverySearchActivity instance) {
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, discoveryCollectorPresenterProvider.get());
    return instance;
  }

  public static final class Builder implements DiscoveryComponent2.Builder {
    public DiscoveryView discoveryCollectorContract;

    public AppComponent appComponent;

    public Builder() {}

    /**
     * Fails with IllegalStateException naming DiscoveryView or AppComponent when the matching
     * setter was skipped. The setters themselves throw NullPointerException on null, so both
     * values are non-null here.
     */
    @Override
    public DiscoveryComponent2 build() {
      Preconditions.checkBuilderRequirement(discoveryCollectorContract, DiscoveryView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DiscoveryCollectorComponent(appComponent, discoveryCollectorContract);
    }

    @Override
    public Builder view(DiscoveryView view) {
      this.discoveryCollectorContract = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each AppComponent-backed provider calls its AppComponent method on every get(), with no
   * caching, and converts a null into a NullPointerException carrying a fixed message.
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
