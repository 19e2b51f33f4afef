/*
 * Supplies SaleApplyFragment with its presenter, assembled from a SaleItemListView and the shared
 * AppComponent. builder() collects both inputs, and build() validates them and calls initialize,
 * which feeds AppComponent-backed providers into a cached model provider and then a cached
 * presenter provider. inject() asks that provider for the presenter and sets it on the fragment
 * via BaseStateFragmentInjector. Building the component creates no model or presenter; the first
 * inject() does.
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.SaleApplyModel;
import com.cyvitec.cloud_shop.mvp.presenter.SaleApplyPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SaleApplyFragment;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.SaleItemListView;
import app.di.model.SaleApplyModelFactory;
import app.di.presenter.SaleApplyPresenterFactory;
import app.mvp.inject.BaseStateFragmentInjector;
import app.di.component.AppComponentProviders.RepositoryManagerProvider;
import app.di.component.AppComponentProviders.GsonProvider;
import app.di.component.AppComponentProviders.ApplicationProvider;
import app.di.component.AppComponentProviders.RxErrorHandlerProvider;
import app.di.component.AppComponentProviders.ImageLoaderProvider;
import app.di.component.AppComponentProviders.AppManagerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape of the Dagger-generated implementation of SaleApplyComponent, for SaleApplyFragment. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class DaggerSaleApplyComponent implements SaleApplyComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * A DoubleCheck wrapper: the first get() assembles the model from the repository manager, Gson
   * and application providers, and every later get() returns that object.
   */
  private Provider<SaleApplyModel> saleApplyModelProvider;

  /**
   * Hands back the exact SaleItemListView given to the builder each time.
   */
  private Provider<SaleItemListView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Because this is cached, injecting twice with one component shares a presenter, while a new
   * component yields a new one.
   */
  private Provider<SaleApplyPresenter> saleApplyPresenterProvider;

  /**
   * Reachable only from Builder.build(), so both arguments are non-null here.
   */
  private DaggerSaleApplyComponent(AppComponent appComponent, SaleItemListView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static SaleApplyComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final SaleItemListView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.saleApplyModelProvider =
        DoubleCheck.provider(
            SaleApplyModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The cast drops the model provider's generic type, which is why unchecked and rawtypes
    // warnings are suppressed. The factory takes its arguments by position, so reordering them
    // here would wire the wrong provider.
    this.saleApplyPresenterProvider =
        DoubleCheck.provider(
            SaleApplyPresenterFactory.create(
                (Provider) saleApplyModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SaleApplyFragment instance) {
    injectSaleApplyFragment(instance);
  }

  /**
   * The presenter is constructed on this first get(). The method returns its argument, but
   * inject() discards the value.
   */
  private SaleApplyFragment injectSaleApplyFragment(SaleApplyFragment instance) {
    BaseStateFragmentInjector.injectPresenter(instance, saleApplyPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build(). Repeated setter calls overwrite, and every
   * build() makes an independent component with separate caches.
   */
  private static final class Builder implements SaleApplyComponent.Builder {
    private SaleItemListView view;

    private AppComponent appComponent;

    @Override
    public Builder view(SaleItemListView view) {
      // Rejects null immediately with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SaleApplyComponent build() {
      // Throws IllegalStateException naming SaleItemListView or AppComponent if that setter was
      // skipped.
      Preconditions.checkBuilderRequirement(view, SaleItemListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSaleApplyComponent(appComponent, view);
    }
  }
}
