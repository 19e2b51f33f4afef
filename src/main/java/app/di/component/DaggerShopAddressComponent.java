/*
 * Builds and holds the dependency graph that gives ShopAddressActivity its presenter. Builder
 * collects a RefundListView and an AppComponent, and build checks that both were set before
 * calling the constructor. initialize then wires one provider per dependency. App-wide objects
 * come through small adapter classes that ask the AppComponent on every get. The model and
 * presenter are wrapped in DoubleCheck, so each is created at most once per component instance.
 * inject asks the presenter provider for its instance and sets it on the activity.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.ShopAddressModel;
import com.cyvitec.cloud_shop.mvp.presenter.ShopAddressPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.ShopAddressActivity;

import app.contract.RefundListView;
import app.di.model.ShopAddressModelFactory;
import app.di.presenter.ShopAddressPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerShopAddressComponent implements ShopAddressComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Memoized: the model factory runs on the first get only, and later gets return that same model.
   */
  public Provider<ShopAddressModel> shopAddressModelProvider;

  /**
   * Returns the exact view instance given to Builder.view on every get.
   */
  public Provider<RefundListView> shopAddressViewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Memoized presenter, so every activity injected by one component instance receives the same
   * presenter object.
   */
  public Provider<ShopAddressPresenter> shopAddressPresenterProvider;

  /**
   * Builder.build checks that both arguments were set before it calls this constructor.
   */
  public DaggerShopAddressComponent(AppComponent appComponentParam, RefundListView shopAddressViewParam) {

    initialize(appComponentParam, shopAddressViewParam);
  }

  public static ShopAddressComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The suppression covers the raw Provider cast used when the presenter factory is created.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final RefundListView shopAddressViewParam) {
    // None of these adapters caches anything: each get calls the AppComponent again.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // This must be assigned before the presenter line, because that line reads the field; if the
    // two were swapped, the presenter factory would receive null.
    this.shopAddressModelProvider = DoubleCheck.provider(ShopAddressModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.shopAddressViewProvider = InstanceFactory.create(shopAddressViewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The raw cast loosens the model provider's generic type to fit the factory's parameter, and
    // DoubleCheck makes the presenter, and through it the model, a single lazily built instance.
    this.shopAddressPresenterProvider = DoubleCheck.provider(ShopAddressPresenterFactory.create((Provider) shopAddressModelProvider, shopAddressViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ShopAddressActivity activity) {
    injectShopAddressActivity(activity);
  }

  /**
   * The first call builds the model and presenter through the DoubleCheck providers, while later
   * calls reuse them. The base injector then stores the presenter in the activity's mPresenter
   * field.
   */
  public final ShopAddressActivity injectShopAddressActivity(ShopAddressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, shopAddressPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called, in any order, before build; calling a setter again replaces its
   * earlier value.
   */
  public static final class Builder implements ShopAddressComponent.Builder {
    public RefundListView shopAddressView;

    public AppComponent appComponent;

    public Builder() {
    }

    @Override
    public Builder view(RefundListView view) {
      // checkNotNull throws a NullPointerException here, at the setter, rather than later at
      // build.
      this.shopAddressView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ShopAddressComponent build() {
      // Throws IllegalStateException naming the missing type when its setter was never called.
      Preconditions.checkBuilderRequirement(shopAddressView, RefundListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerShopAddressComponent(appComponent, shopAddressView);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager to a Provider, failing with NullPointerException if that
   * method returns null.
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
   * Same adapter pattern as RepositoryManagerProvider, for the Gson instance.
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
   * Same adapter pattern, for the Application.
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
   * Same adapter pattern, for RxErrorHandler.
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
   * Same adapter pattern, for ImageLoader.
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
   * Same adapter pattern, for AppManager.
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
