/*
 * Supplies a RefundAndSalePresenter to a RefundAndSaleActivity. The Builder takes a ProfileView
 * and an AppComponent, and the constructor then wires the providers once. Adapters forward shared
 * services from the AppComponent, a memoized provider builds the RefundAndSaleModel from the
 * repository manager, Gson and application, and another builds the presenter from that model, the
 * view and the other services. The model and presenter appear only when inject first requests the
 * presenter.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.RefundAndSaleModel;
import com.cyvitec.cloud_shop.mvp.presenter.RefundAndSalePresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.RefundAndSaleActivity;

import app.contract.ProfileView;
import app.di.model.RefundAndSaleModelFactory;
import app.di.presenter.RefundAndSalePresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundAndSaleComponentImpl implements RefundAndSaleComponent {
  /**
   * Asks the AppComponent on every get(); this class adds no caching of its own for these service
   * providers.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Memoized, so each component instance creates at most one RefundAndSaleModel.
   */
  public Provider<RefundAndSaleModel> refundAndSaleModelProvider;

  /**
   * Hands out the ProfileView given to the builder.
   */
  public Provider<ProfileView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Memoized: injecting several activities through one component instance gives all of them the
   * same presenter.
   */
  public Provider<RefundAndSalePresenter> refundAndSalePresenterProvider;

  public RefundAndSaleComponentImpl(AppComponent component, ProfileView view) {
    initialize(component, view);

  }

  public static RefundAndSaleComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory call takes its providers by reference when it runs, so those fields are assigned
   * first; moving a factory call above them would pass null providers into the factory.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(AppComponent component, ProfileView view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(component);
    this.gsonProvider = new GsonProvider(component);
    this.applicationProvider = new ApplicationProvider(component);
    this.refundAndSaleModelProvider = DoubleCheck.provider(RefundAndSaleModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(component);
    this.imageLoaderProvider = new ImageLoaderProvider(component);
    this.appManagerProvider = new AppManagerProvider(component);
    // The raw Provider cast drops the model provider's type parameter for this argument; the
    // unchecked suppression above covers it.
    this.refundAndSalePresenterProvider = DoubleCheck.provider(RefundAndSalePresenterFactory.create((Provider) refundAndSaleModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(RefundAndSaleActivity activity) {
    injectRefundAndSaleActivity(activity);
  }

  /**
   * Sets the presenter on the activity through the activity members injector, creating it on first
   * use, and returns the activity.
   */
  public final RefundAndSaleActivity injectRefundAndSaleActivity(RefundAndSaleActivity instance) {
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, refundAndSalePresenterProvider.get());
    return instance;
  }

  /**
   * Setters fail fast with NullPointerException on null; calling one twice keeps the later value.
   */
  public static final class Builder implements RefundAndSaleComponent.Builder {
    public AppComponent component;

    public ProfileView view;

    @Override
    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder view(ProfileView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public RefundAndSaleComponent build() {
      // Checking the view before the AppComponent means a builder with neither set reports the
      // ProfileView as missing in its IllegalStateException.
      Preconditions.checkBuilderRequirement(view, ProfileView.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new RefundAndSaleComponentImpl(component, view);
    }
  }

  /**
   * Every adapter below wraps the AppComponent and forwards get() to a single provision method,
   * throwing NullPointerException with the given message if it returns null.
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
   * Read only by the model factory, alongside the Gson and application providers.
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
