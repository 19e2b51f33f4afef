/*
 * Builds the dependency graph behind a FlashListFragment and gives the fragment its presenter. The
 * Builder collects an AppComponent and a FlashView; build() insists on both and calls the
 * constructor, whose initialize creates Provider adapters over AppComponent accessors. A memoized
 * FlashListModel is built from the repository manager, Gson and Application providers, and a
 * memoized FlashListPresenter from that model, the view and the error handler, Application, image
 * loader and app manager providers. inject stores the presenter through BaseStateFragmentInjector.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.FlashListModel;
import com.cyvitec.cloud_shop.mvp.presenter.FlashListPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.FlashListFragment;

import app.contract.FlashView;
import app.di.model.FlashListModelFactory;
import app.di.presenter.FlashListPresenterFactory;
import app.mvp.inject.BaseStateFragmentInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 限时抢购列表 component实现
 */
public final class FlashListComponentImpl implements FlashListComponent {
  /**
   * Holds the FlashView passed to the builder; get() hands back that exact instance each time.
   */
  public Provider<FlashView> viewProvider;
  /**
   * Memoized, so the presenter and any other requester within this component share one
   * FlashListModel.
   */
  public Provider<FlashListModel> modelProvider;
  public Provider<RxErrorHandler> provideRxErrorHandlerProvider;
  public Provider<ImageLoader> provideImageLoaderProvider;
  public Provider<AppManager> provideAppManagerProvider;
  /**
   * Memoized with DoubleCheck: created at most once per component, on the first get().
   */
  public Provider<FlashListPresenter> presenterProvider;
  public Provider<IRepositoryManager> cacheProvider;
  public Provider<Application> provideApplicationProvider;
  public Provider<Gson> provideGsonProvider;

  public FlashListComponentImpl(AppComponent appComponent, FlashView view) {
    initialize(appComponent, view);
  }

  /**
   * 初始化各 Provider，Model 与 Presenter 在本 Component 内只创建一次
   */
  public final void initialize(AppComponent appComponent, FlashView view) {

    // Each assignment in this method must come after the provider fields it passes on. The model
    // line needs the three lines above it, and the presenter line needs all of them.
    this.viewProvider = InstanceFactory.create(view);

    this.cacheProvider = new CacheProvider(appComponent);

    this.provideApplicationProvider = new ProvideApplicationProvider(appComponent);

    this.provideGsonProvider = new ProvideGsonProvider(appComponent);

    // The factory is given the provider fields as they stand now. If this line ran before
    // cacheProvider, provideGsonProvider or provideApplicationProvider were assigned, it would
    // receive nulls.
    this.modelProvider = DoubleCheck.provider(FlashListModelFactory.create(this.cacheProvider, this.provideGsonProvider, this.provideApplicationProvider));

    this.provideRxErrorHandlerProvider = new ProvideRxErrorHandlerProvider(appComponent);

    this.provideImageLoaderProvider = new ProvideImageLoaderProvider(appComponent);

    this.provideAppManagerProvider = new ProvideAppManagerProvider(appComponent);

    // Receives the memoized modelProvider, so building the presenter also builds the single model
    // on first use.
    this.presenterProvider = DoubleCheck.provider(FlashListPresenterFactory.create((Provider) this.modelProvider, this.viewProvider, this.provideRxErrorHandlerProvider, this.provideApplicationProvider, this.provideImageLoaderProvider, this.provideAppManagerProvider));
  }

  @Override
  public void inject(FlashListFragment flashListFragment) {
    // Delegates to injectFlashListFragment and ignores the fragment it returns.
    injectFlashListFragment(flashListFragment);
  }

  public final FlashListFragment injectFlashListFragment(FlashListFragment flashListFragment) {
    // Repeated inject calls on one component, for example when the fragment is recreated but the
    // component is kept, all store the same presenter.
    BaseStateFragmentInjector.injectPresenter(flashListFragment, presenterProvider.get());
    return flashListFragment;
  }

  public static FlashListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Values stay null until their setters run, which is what build() checks for.
   */
  public static final class Builder implements FlashListComponent.Builder {
    public FlashView view;
    public AppComponent appComponent;

    public Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected at once with NullPointerException. The last non-null value given wins.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FlashView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FlashListComponent build() {
      // The view is tested first, so an empty builder reports FlashView, not AppComponent.
      if (view == null) {
        throw new IllegalStateException(FlashView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FlashListComponentImpl(appComponent, view);
    }

  }

  /**
   * Forwards to AppComponent.repositoryManager() on every get() without keeping the result; the
   * memoized model calls it once.
   */
  public static class CacheProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null from AppComponent into a NullPointerException with this message, raised on
      // get().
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
      // Read by the model factory. Because the model is memoized, this normally runs once per
      // component.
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
      // Requested when the presenter is created, together with the image loader and app manager
      // below.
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
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }

  }
}
