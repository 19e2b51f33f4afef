/*
 * Wires the presenter for the sale-cancel fragment, with a SaleItemPageView as its view. The
 * Builder must receive that view and the AppComponent before build succeeds. initialize turns
 * AppComponent's services into providers, caches a model made from repository, Gson and
 * Application, and caches a presenter made from that model, the view and three more services.
 * inject fetches the presenter, building it on the first call, and hands it to the fragment.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.SaleCancelModel;
import com.cyvitec.cloud_shop.mvp.presenter.SaleCancelPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SaleCancelFragment;

import app.contract.SaleItemPageView;
import app.di.model.SaleCancelModelFactory;
import app.di.presenter.SaleCancelPresenterFactory;
import app.mvp.inject.BaseStateFragmentInjector;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSaleCancelComponent implements SaleCancelComponent {
  /**
   * Set once in initialize. The AppComponent adapters are re-queried on every get; the model and
   * presenter providers are memoised.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SaleCancelModel> saleCancelModelProvider;

  private Provider<SaleItemPageView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SaleCancelPresenter> presenterProvider;

  /**
   * Private; only Builder.build constructs this class, after validating both inputs.
   */
  private DaggerSaleCancelComponent(AppComponent appComponentBuilder,
      SaleItemPageView viewBuilder) {
    initialize(appComponentBuilder, viewBuilder);
  }

  /**
   * Every call creates a separate, empty Builder.
   */
  public static SaleCancelComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Several fragments injected by one component all receive the same presenter, since its provider
   * caches the first instance.
   */
  @Override
  public void inject(SaleCancelFragment fragment) {
    injectFragment(fragment);
  }

  private void initialize(final AppComponent appComponentBuilder,
      final SaleItemPageView viewBuilder) {
    // Assignment order follows the dependencies. The model factory consumes these three providers,
    // and the presenter factory consumes the model provider, so none may be moved after its first
    // use.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentBuilder);
    this.gsonProvider = new GsonProvider(appComponentBuilder);
    this.applicationProvider = new ApplicationProvider(appComponentBuilder);
    // DoubleCheck ensures one model per component, created lazily on the first get and reused,
    // with locking for concurrent first access.
    this.saleCancelModelProvider = DoubleCheck.provider(SaleCancelModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the exact view given to the builder on every get.
    this.viewProvider = InstanceFactory.create(viewBuilder);
    // Needed only by the presenter, hence created after the model.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentBuilder);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentBuilder);
    this.appManagerProvider = new AppManagerProvider(appComponentBuilder);
    // The first get constructs the presenter, and every later get returns it. The model provider
    // goes in as a raw Provider, so the generic element type is not checked at this call.
    this.presenterProvider = DoubleCheck.provider(SaleCancelPresenterFactory.create((Provider) saleCancelModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The get call creates the presenter on first use; the fragment injector then sets it into the
   * fragment's presenter member.
   */
  private SaleCancelFragment injectFragment(SaleCancelFragment instance) {
    BaseStateFragmentInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * The setters throw NullPointerException for null arguments, and build throws
   * IllegalStateException if either was never supplied.
   */
  private static final class Builder implements SaleCancelComponent.Builder {
    private SaleItemPageView viewBuilder;

    private AppComponent appComponentBuilder;

    @Override
    public Builder view(SaleItemPageView view) {
      // A second call replaces the stored view.
      this.viewBuilder = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SaleCancelComponent build() {
      // Each build call returns a distinct component with its own model and presenter.
      Preconditions.checkBuilderRequirement(viewBuilder, SaleItemPageView.class);
      Preconditions.checkBuilderRequirement(appComponentBuilder, AppComponent.class);
      return new DaggerSaleCancelComponent(appComponentBuilder, viewBuilder);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponentBuilder = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes AppComponent.repositoryManager as a Provider. There is no caching, and a null result
   * raises NullPointerException with the message below.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager provided = appComponent.repositoryManager();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for Gson.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson provided = appComponent.gson();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for Application, which is used by both the model and the presenter.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application provided = appComponent.application();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the error handler, which is given only to the presenter.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler provided = appComponent.rxErrorHandler();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the image loader, which is given only to the presenter.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader provided = appComponent.imageLoader();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the app manager, which is also rejected when null.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager provided = appComponent.appManager();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
}
