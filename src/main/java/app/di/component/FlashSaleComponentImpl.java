/*
 * Implements FlashSaleComponent: a builder collects a FlashTabView and an AppComponent, the
 * private constructor wires a chain of providers, and inject() hands a FlashSalePresenter to a
 * FlashSaleActivity. Six providers forward to the AppComponent on every get() and reject null
 * results. The model and presenter providers are wrapped in DoubleCheck, so one component instance
 * creates at most one of each and reuses it for later injections. initialize() only assembles
 * providers and calls none of their get() methods, so nothing is resolved until the first
 * inject().
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.FlashSaleModel;
import com.cyvitec.cloud_shop.mvp.presenter.FlashSalePresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.FlashSaleActivity;

import app.contract.FlashTabView;
import app.di.model.FlashSaleModelFactory;
import app.di.presenter.FlashSalePresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FlashSaleComponentImpl implements FlashSaleComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<FlashSaleModel> flashSaleModelProvider;

  private Provider<FlashTabView> flashSaleView;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<FlashSalePresenter> flashSalePresenterProvider;

  /**
   * Only BuilderImpl calls this, after it has checked that both arguments are present.
   */
  private FlashSaleComponentImpl(AppComponent appComponent, FlashTabView viewParam) {
    initialize(appComponent, viewParam);
  }

  /**
   * The only way to obtain an instance. Each build() yields a separate component with its own
   * cached model and presenter.
   */
  public static FlashSaleComponent.Builder builder() {
    return new BuilderImpl();
  }

  @Override
  public void inject(FlashSaleActivity activity) {
    injectActivity(activity);
  }

  private void initialize(final AppComponent appComponent, final FlashTabView viewParam) {
    // Resolves lazily: appComponent.repositoryManager() is called on each get(), and a null result
    // throws NullPointerException with the message below.
    this.repositoryManagerProvider =
        new Provider<IRepositoryManager>() {
          @Override
          public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.gsonProvider =
        new Provider<Gson>() {
          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.applicationProvider =
        new Provider<Application>() {
          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Must follow the three provider assignments above, because the factory receives those field
    // values. DoubleCheck keeps the first model created, so later get() calls return that same
    // model.
    this.flashSaleModelProvider =
        DoubleCheck.provider(
            FlashSaleModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the builder's view; every get() returns that same object.
    this.flashSaleView = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new Provider<RxErrorHandler>() {
          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.imageLoaderProvider =
        new Provider<ImageLoader>() {
          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                appComponent.imageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.appManagerProvider =
        new Provider<AppManager>() {
          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Assigned last because it takes the cached model provider and the other providers set above.
    // The raw cast drops the generic argument, so the model provider is passed without a
    // compile-time type check against the factory's parameter.
    this.flashSalePresenterProvider =
        DoubleCheck.provider(
            FlashSalePresenterFactory.create(
                (Provider) flashSaleModelProvider,
                flashSaleView,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first call creates the presenter. Injecting a second activity through the same component
   * gives it that same presenter instance.
   */
  private FlashSaleActivity injectActivity(FlashSaleActivity instance) {
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, flashSalePresenterProvider.get());
    return instance;
  }

  private static final class BuilderImpl implements FlashSaleComponent.Builder {
    private FlashTabView view;

    private AppComponent appComponent;

    private BuilderImpl() {}

    @Override
    public BuilderImpl view(FlashTabView view) {
      // Null is rejected here with NullPointerException before build() runs. A second call
      // replaces the earlier view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BuilderImpl appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public FlashSaleComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called.
      Preconditions.checkBuilderRequirement(view, FlashTabView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FlashSaleComponentImpl(appComponent, view);
    }
  }
}
