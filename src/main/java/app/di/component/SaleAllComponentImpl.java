/*
 * Supplies SaleAllFragment with a SaleAllPresenter built from a SaleAllModel and a SaleItemView.
 * The private Builder validates the view and AppComponent and calls the private constructor.
 * initialize links providers over the AppComponent into a cached model provider, which feeds a
 * cached presenter provider. inject reads the presenter, building both objects on the first call,
 * and stores it through BaseStateFragmentInjector rather than an activity injector.
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.SaleAllModel;
import com.cyvitec.cloud_shop.mvp.presenter.SaleAllPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SaleAllFragment;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.SaleItemView;
import app.di.model.SaleAllModelFactory;
import app.di.presenter.SaleAllPresenterModule;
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
 * Hand-written in the shape of the Dagger-generated implementation of SaleAllComponent, for SaleAllFragment. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class SaleAllComponentImpl implements SaleAllComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SaleAllModel> saleAllModelProvider;

  private Provider<SaleItemView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SaleAllPresenter> saleAllPresenterProvider;

  /**
   * Only Builder.build calls this, with both arguments already checked.
   */
  private SaleAllComponentImpl(AppComponent appComponent, SaleItemView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static SaleAllComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final SaleItemView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck keeps one SaleAllModel per component, created on the first presenter request.
    this.saleAllModelProvider =
        DoubleCheck.provider(
            SaleAllModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The fragment's view is fixed at build time and returned unchanged on each get.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw cast passes the SaleAllModel provider into a factory parameter typed with a
    // different type argument, which the compiler does not check, hence the suppressed warnings.
    // The DoubleCheck wrapper makes every inject on this component yield one presenter.
    this.saleAllPresenterProvider =
        DoubleCheck.provider(
            SaleAllPresenterModule.create(
                (Provider) saleAllModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SaleAllFragment instance) {
    injectSaleAllFragment(instance);
  }

  /**
   * Getting the presenter here is what first builds the model and presenter; the same fragment
   * object is returned.
   */
  private SaleAllFragment injectSaleAllFragment(SaleAllFragment instance) {
    BaseStateFragmentInjector.injectPresenter(instance, saleAllPresenterProvider.get());
    return instance;
  }

  /**
   * Private, reachable only as the SaleAllComponent.Builder returned by builder().
   */
  private static final class Builder implements SaleAllComponent.Builder {
    private SaleItemView view;

    private AppComponent appComponent;

    @Override
    public Builder view(SaleItemView view) {
      // Null is rejected at once with NullPointerException; repeating the call replaces the stored
      // view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as view; the AppComponent is kept until build passes it to the constructor.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SaleAllComponent build() {
      // Throws IllegalStateException if view or appComponent is still unset, before any provider
      // is created.
      Preconditions.checkBuilderRequirement(view, SaleItemView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SaleAllComponentImpl(appComponent, view);
    }
  }
}
