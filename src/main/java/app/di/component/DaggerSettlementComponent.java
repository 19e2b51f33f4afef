/*
 * Wires the object graph for the settlement activity. The Builder collects an AppComponent and a
 * ShopListView, initialize chains them into providers, and inject places a presenter into the
 * activity through CyvitecBaseActivityMembersInjector. The settlement model and presenter are
 * memoized per component instance, whereas Gson, the repository manager and the other AppComponent
 * services are re-fetched on each get(). build must run before inject, and every activity injected
 * through one component receives the same presenter.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.SettlementModel;
import com.cyvitec.cloud_shop.mvp.presenter.SettlementPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.SettlementActivity;

import app.contract.ShopListView;
import app.di.model.SettlementModelFactory;
import app.di.presenter.SettlementPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Suppression for the raw Provider cast passed to the presenter factory.
 */
@SuppressWarnings("unchecked")
public final class DaggerSettlementComponent implements SettlementComponent {
  /**
   * Each provider is set once by initialize; later code only reads them.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<SettlementModel> settlementModelProvider;

  public Provider<ShopListView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<SettlementPresenter> presenterProvider;

  /**
   * Receives non-null arguments from the Builder; a direct call bypasses those checks.
   */
  public DaggerSettlementComponent(AppComponent appComponentParam, ShopListView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static SettlementComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final ShopListView viewParam) {

    // These must be assigned before the model factory below, which stores the provider references
    // it is given; reordering would hand it nulls.
    this.repositoryManagerProvider = new RepositoryManagerFactory(appComponentParam);
    this.gsonProvider = new GsonFactory(appComponentParam);
    this.applicationProvider = new ApplicationFactory(appComponentParam);
    // Memoized via DoubleCheck: the first get() builds the SettlementModel, and every later get()
    // on this component returns it.
    this.settlementModelProvider =
        DoubleCheck.provider(
            SettlementModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the builder's ShopListView so get() always returns that same object.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderFactory(appComponentParam);
    this.appManagerProvider = new AppManagerFactory(appComponentParam);
    // Memoized presenter receiving the memoized model and the view, error handler, application,
    // image loader and app manager providers; the raw cast only reconciles the model provider's
    // type.
    this.presenterProvider =
        DoubleCheck.provider(
            SettlementPresenterFactory.create(
                (Provider) settlementModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SettlementActivity settlementActivity) {
    injectSettlementActivity(settlementActivity);
  }

  public final SettlementActivity injectSettlementActivity(SettlementActivity instance) {
    // The first call creates the presenter; any later injection through this component, even into
    // another SettlementActivity, reuses it.
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Calls the parent component on every get(), with no caching. A null result becomes a
   * NullPointerException with the message shown. The following factory classes repeat this for
   * their own types.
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

  /**
   * Supplies the repository manager to the model factory only.
   */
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
   * Holds the inputs until build. Setters reject null immediately, return this for chaining, and
   * keep only the last value set.
   */
  public static final class Builder implements SettlementComponent.Builder {
    public AppComponent appComponent;

    public ShopListView view;

    public Builder() {
    }

    @Override
    public SettlementComponent build() {
      // The view check runs first, so if both inputs are missing, the failure names ShopListView.
      Preconditions.checkBuilderRequirement(view, ShopListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSettlementComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public Builder view(ShopListView settlementView) {
      this.view = Preconditions.checkNotNull(settlementView);
      return this;
    }
  }
}
