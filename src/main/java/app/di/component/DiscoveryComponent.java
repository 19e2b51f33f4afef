/*
 * Wires the presenter for DiscoveryFragment from an AppComponent and a DiscoveryCategoryView. The
 * Builder checks and collects both, the constructor calls initialize() to create the providers,
 * and inject() fetches the presenter and sets it through BaseFragment_MembersInjector. Model and
 * presenter are held behind DoubleCheck, so one component instance yields a single DiscoveryModel
 * and DiscoveryPresenter however many times inject() runs. The nested providers delegate each
 * request to AppComponent.
 */
package app.di.component;

import android.app.Application;

import app.contract.DiscoveryCategoryView;
import app.di.model.DiscoveryModelFactory;
import app.di.presenter.DiscoveryPresenterFactory;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.DiscoveryModel;
import com.cyvitec.cloud_shop.mvp.presenter.DiscoveryPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.DiscoveryFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that injects the presenter into {@link DiscoveryFragment}.
 */
public final class DiscoveryComponent implements DiscoveryFragmentComponent {
  /**
   * Assigned once in initialize(); they are null only while the constructor is still running it.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<DiscoveryModel> discoveryModelProvider;

  public Provider<DiscoveryCategoryView> discoveryContractProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<DiscoveryPresenter> discoveryPresenterProvider;

  /**
   * Callers that skip the builder lose its null checks. A null AppComponent is only dereferenced
   * when a nested provider's get() is called.
   */
  public DiscoveryComponent(AppComponent appComponentParam, DiscoveryCategoryView contractParam) {

    initialize(appComponentParam, contractParam);
  }

  /**
   * Returns a fresh, empty Builder each time, so settings never carry over between builds.
   */
  public static DiscoveryFragmentComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DiscoveryFragment discoveryFragment) {
    injectFragment(discoveryFragment);
  }

  /**
   * Assignment order follows the dependency graph. Each factory gets the provider fields' current
   * values, so moving the model or presenter line above its inputs would hand it null.
   */
  public final void initialize(final AppComponent appComponentParam, final DiscoveryCategoryView contractParam) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider =
        new GsonProvider(appComponentParam);
    this.applicationProvider =
        new ApplicationProvider(appComponentParam);
    // DoubleCheck builds the DiscoveryModel on the first get() and returns that same instance
    // afterwards.
    this.discoveryModelProvider =
        DoubleCheck.provider(DiscoveryModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Binds the builder's view so that every get() returns that exact object.
    this.discoveryContractProvider = InstanceFactory.create(contractParam);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider =
        new AppManagerProvider(appComponentParam);
    // The presenter depends on the model provider, the view and four AppComponent-backed
    // providers, and is cached for the life of this component.
    this.discoveryPresenterProvider = DoubleCheck.provider(DiscoveryPresenterFactory.create((Provider) discoveryModelProvider, discoveryContractProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Sets the presenter through BaseFragment_MembersInjector.injectMPresenter; the first call here
   * is what creates the presenter.
   */
  public final DiscoveryFragment injectFragment(DiscoveryFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, discoveryPresenterProvider.get());
    return instance;
  }

  public static final class Builder implements DiscoveryFragmentComponent.Builder {
    public DiscoveryCategoryView discoveryContract;

    public AppComponent appComponent;

    public Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if view() or appComponent() was not
     * called. Nulls are already rejected by those setters with NullPointerException.
     */
    @Override
    public DiscoveryFragmentComponent build() {
      Preconditions.checkBuilderRequirement(discoveryContract, DiscoveryCategoryView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DiscoveryComponent(appComponent, discoveryContract);
    }

    @Override
    public Builder view(DiscoveryCategoryView view) {
      this.discoveryContract = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This provider and the five after it query AppComponent on each get(), keep nothing, and turn a
   * null answer into a NullPointerException with a fixed message.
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
