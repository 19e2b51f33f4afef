/*
 * Supplies the home screen's presenter to a HomeFragment or an IndependentHomeActivity. The
 * Builder collects a HomeView2 and an AppComponent, and the constructor then wires the providers
 * once. Small adapters forward shared services from the AppComponent, one memoized provider builds
 * the HomeModel, and another builds the HomePresenter from the model, the view and those services.
 * The model and presenter are only created when the first inject call asks for the presenter.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.HomeModel;
import com.cyvitec.cloud_shop.mvp.presenter.HomePresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.IndependentHomeActivity;
import com.cyvitec.cloud_shop.mvp.ui.fragment.HomeFragment;

import app.contract.HomeView2;
import app.di.model.HomeModelFactory;
import app.di.presenter.HomePresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeComponentImpl implements HomeComponent {
  /**
   * The AppComponent-backed providers call back into the AppComponent on every get(); any reuse of
   * the returned objects is up to the AppComponent.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Memoized per component instance: the first get() builds the model, and later calls return that
   * same object.
   */
  public Provider<HomeModel> homeModelProvider;

  /**
   * Always returns the one view given to the builder.
   */
  public Provider<HomeView2> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Also memoized, so a fragment and an activity injected through the same component instance
   * receive one shared presenter.
   */
  public Provider<HomePresenter> homePresenterProvider;

  public HomeComponentImpl(AppComponent component, HomeView2 view) {
    initialize(component, view);

  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory keeps the provider objects it receives at create time, so
   * every provider a factory takes must already be assigned, or a null would be captured in its
   * place.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(AppComponent component, HomeView2 view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(component);
    this.gsonProvider = new GsonProvider(component);
    this.applicationProvider = new ApplicationProvider(component);
    this.homeModelProvider = DoubleCheck.provider(HomeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(component);
    this.imageLoaderProvider = new ImageLoaderProvider(component);
    this.appManagerProvider = new AppManagerProvider(component);
    // The raw Provider cast drops the model provider's generic type for this argument, which the
    // method's unchecked suppression covers.
    this.homePresenterProvider = DoubleCheck.provider(HomePresenterFactory.create((Provider) homeModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * Sets the fragment's mPresenter field, building the presenter on first use, and returns the
   * same fragment so callers can chain.
   */
  public final HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  /**
   * Injects the same memoized presenter as the fragment path, but through the activity members
   * injector rather than the fragment one.
   */
  @Override
  public void inject(IndependentHomeActivity activity) {
    CyvitecBaseActivityMembersInjector.injectPresenter(activity, homePresenterProvider.get());
  }

  /**
   * Setters reject null immediately with a NullPointerException; calling one again replaces its
   * earlier value.
   */
  public static final class Builder implements HomeComponent.Builder {
    public AppComponent component;

    public HomeView2 view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(HomeView2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HomeComponent build() {
      // The view is checked first, so build() with neither setter called throws an
      // IllegalStateException naming HomeView2.
      Preconditions.checkBuilderRequirement(view, HomeView2.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new HomeComponentImpl(component, view);
    }
  }

  /**
   * Each adapter below keeps the AppComponent and forwards get() to one provision method, throwing
   * a NullPointerException with the given message if that method returns null.
   */
  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent component;

    public AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent component;

    public ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent component;

    public RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent component;

    public ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent component;

    public GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the model factory, together with the Gson and application providers.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent component;

    public RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
