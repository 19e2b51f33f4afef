/*
 * Wires the presenter into VisitActivity. The Builder collects an EmptyView2 and an AppComponent,
 * build() passes them to the constructor, and initialize() creates every provider once. inject()
 * then asks the presenter provider for its instance and stores it in the activity. The nested
 * provider classes forward each request to AppComponent. The model and presenter sit behind
 * DoubleCheck, so each component instance makes at most one VisitModel and one VisitPresenter, and
 * only on first use.
 */
package app.di.component;

import android.app.Application;

import app.contract.EmptyView2;
import app.di.model.VisitModelFactory;
import app.di.presenter.VisitPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.VisitModel;
import com.cyvitec.cloud_shop.mvp.presenter.VisitPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.VisitActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that injects the presenter into {@link VisitActivity}.
 */
public final class DaggerVisitComponent implements VisitComponent {
  /**
   * All nine providers are assigned only in initialize(), which the constructor calls; until then
   * they are null.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<VisitModel> visitModelProvider;

  public Provider<EmptyView2> visitContractProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<VisitPresenter> visitPresenterProvider;

  /**
   * Calling the constructor directly skips the builder's null checks. The AppComponent is only
   * stored in the nested providers and is not dereferenced until one of their get() methods runs.
   */
  public DaggerVisitComponent(AppComponent appComponentParam, EmptyView2 contractParam) {

    initialize(appComponentParam, contractParam);
  }

  public static VisitComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(VisitActivity visitActivity) {
    injectActivity(visitActivity);
  }

  /**
   * Order matters here. Each factory call receives the provider fields as they are at that moment,
   * so the repository manager, Gson and application must be assigned before the model, and all six
   * presenter inputs before the presenter; otherwise the factories would get null.
   */
  public final void initialize(final AppComponent appComponentParam, final EmptyView2 contractParam) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider =
        new GsonProvider(appComponentParam);
    this.applicationProvider =
        new ApplicationProvider(appComponentParam);
    // DoubleCheck caches the first VisitModel built, so the presenter and any later get() on this
    // component see the same model.
    this.visitModelProvider =
        DoubleCheck.provider(VisitModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Binds the view given to the builder as-is; every get() returns that same object.
    this.visitContractProvider = InstanceFactory.create(contractParam);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider =
        new AppManagerProvider(appComponentParam);
    // The presenter is cached the same way, so calling inject() twice on one component gives both
    // activities one presenter, model and view.
    this.visitPresenterProvider = DoubleCheck.provider(VisitPresenterFactory.create((Provider) visitModelProvider, visitContractProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The first call creates the presenter through its DoubleCheck provider; the same activity is
   * returned, now holding the presenter.
   */
  public final VisitActivity injectActivity(VisitActivity visitActivity) {
    CyvitecBaseActivityMembersInjector.injectPresenter(visitActivity, visitPresenterProvider.get());
    return visitActivity;
  }

  public static final class Builder implements VisitComponent.Builder {
    public EmptyView2 visitContract;

    public AppComponent appComponent;

    public Builder() {}

    /**
     * build() throws IllegalStateException naming the missing type if view() or appComponent() was
     * never called. The setters already throw NullPointerException on null, so no null reaches the
     * constructor this way.
     */
    @Override
    public VisitComponent build() {
      Preconditions.checkBuilderRequirement(visitContract, EmptyView2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVisitComponent(appComponent, visitContract);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(EmptyView2 view) {
      this.visitContract = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Each nested provider keeps the AppComponent and calls it on every get() without caching,
   * turning a null result into a NullPointerException with a fixed message. The five providers
   * below follow the same pattern for their own AppComponent method.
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
