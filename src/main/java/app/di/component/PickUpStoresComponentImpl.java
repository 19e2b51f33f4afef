/*
 * Wires PickUpStoresActivity to its presenter. Builder collects a PickUpShopView and an
 * AppComponent, build() rejects either being missing, and the constructor's initialize creates
 * Provider adapters over AppComponent's accessors. Those adapters feed a memoized
 * PickUpStoresModel and then a memoized PickUpStoresPresenter, which also gets the view and the
 * error handler, Application, image loader and app manager. inject stores the presenter with
 * BaseActivity_MembersInjector.injectMPresenter, so each component instance hands out one
 * presenter.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.PickUpStoresModel;
import com.cyvitec.cloud_shop.mvp.presenter.PickUpStoresPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.PickUpStoresActivity;

import app.contract.PickUpShopView;
import app.di.model.PickUpStoresModelFactory;
import app.di.presenter.PickUpStoresPresenterFactory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 *  自提点列表 Component实现
 */
public final class PickUpStoresComponentImpl implements PickUpStoresComponent {
  /**
   * Holds the PickUpShopView from the builder; get() returns that same instance every time.
   */
  public Provider<PickUpShopView> viewProvider;
  /**
   * DoubleCheck-memoized, so the presenter receives the component's one model.
   */
  public Provider<PickUpStoresModel> modelProvider;
  public Provider<Application> provideApplicationProvider;
  public Provider<RxErrorHandler> provideRxErrorHandlerProvider;
  public Provider<ImageLoader> provideImageLoaderProvider;
  public Provider<AppManager> provideAppManagerProvider;
  /**
   * DoubleCheck-memoized: the first get() builds model and presenter, and later calls reuse them.
   */
  public Provider<PickUpStoresPresenter> presenterProvider;
  public Provider<IRepositoryManager> cacheProvider;
  public Provider<Gson> provideGsonProvider;

  /**
   * Only providers are made here. The model and presenter appear on the first
   * presenterProvider.get().
   */
  public PickUpStoresComponentImpl(AppComponent appComponent, PickUpShopView view) {
    initialize(appComponent, view);
  }

  /**
   * 初始化各 Provider，Model 与 Presenter 在本 Component 内只创建一次
   */
  public final void initialize(AppComponent appComponent, PickUpShopView view) {

    this.viewProvider = InstanceFactory.create(view);

    this.cacheProvider = new CacheProvider(appComponent);

    this.provideApplicationProvider = new ProvideApplicationProvider(appComponent);

    this.provideGsonProvider = new ProvideGsonProvider(appComponent);

    // Must run after cacheProvider, provideApplicationProvider and provideGsonProvider are
    // assigned, because the factory is handed those fields now. Earlier, they would still be null.
    this.modelProvider = DoubleCheck.provider(PickUpStoresModelFactory.create(this.cacheProvider, this.provideGsonProvider, this.provideApplicationProvider));

    this.provideRxErrorHandlerProvider = new ProvideRxErrorHandlerProvider(appComponent);

    this.provideImageLoaderProvider = new ProvideImageLoaderProvider(appComponent);

    this.provideAppManagerProvider = new ProvideAppManagerProvider(appComponent);

    // Depends on every field assigned above, so it stays last in initialize.
    this.presenterProvider = DoubleCheck.provider(PickUpStoresPresenterFactory.create((Provider) this.modelProvider, this.viewProvider, this.provideRxErrorHandlerProvider, this.provideApplicationProvider, this.provideImageLoaderProvider, this.provideAppManagerProvider));
  }

  @Override
  public void inject(PickUpStoresActivity pickUpStoresActivity) {
    // The activity returned by injectPickUpStoresActivity is not used.
    injectPickUpStoresActivity(pickUpStoresActivity);
  }

  public final PickUpStoresActivity injectPickUpStoresActivity(PickUpStoresActivity pickUpStoresActivity) {
    // On the first call this builds the model and presenter. A second inject on the same component
    // stores that same presenter again.
    BaseActivity_MembersInjector.injectMPresenter(pickUpStoresActivity, presenterProvider.get());
    return pickUpStoresActivity;
  }

  /**
   * Example: builder().view(v).appComponent(app).build(). Setter order does not matter; both are
   * required.
   */
  public static PickUpStoresComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements PickUpStoresComponent.Builder {
    public PickUpShopView view;
    public AppComponent appComponent;

    public Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is refused here with NullPointerException. A later call overwrites the stored value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(PickUpShopView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PickUpStoresComponent build() {
      // The view is checked first, so an empty builder's message names PickUpShopView.
      if (view == null) {
        throw new IllegalStateException(PickUpShopView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PickUpStoresComponentImpl(appComponent, view);
    }

  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider without caching. Like every nested
   * adapter here, it consults AppComponent on each get().
   */
  public static class CacheProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Null from AppComponent becomes a NullPointerException with this message when get() is
      // called.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }

  }

  public static class ProvideApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ProvideApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Asked for by both the model factory and the presenter factory while the first presenter is
      // built.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

  }

  public static class ProvideGsonProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public ProvideGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }

  }

  public static class ProvideRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public ProvideRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }

  }

  public static class ProvideImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    public final AppComponent appComponent;

    public ProvideImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }

  }

  public static class ProvideAppManagerProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public ProvideAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Read once, during the first presenter construction, since the presenter is memoized.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }

  }
}
