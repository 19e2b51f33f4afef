/*
 * Creates the presenter for SearchAllFragment from a SearchView and the AppComponent. The builder
 * receives the view through fragment() and the AppComponent through appComponent(), and build()
 * validates both before initialize chains AppComponent-backed providers into a cached model
 * provider and a cached presenter provider. inject() fetches the presenter and sets it on the
 * fragment through BaseStateFragmentInjector. The presenter is not constructed until inject()
 * first runs.
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.SearchAllModel;
import com.cyvitec.cloud_shop.mvp.presenter.SearchAllPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SearchAllFragment;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import app.contract.SearchView;

import app.di.model.SearchAllModelFactory;
import app.di.presenter.SearchAllPresenterFactory;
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
 * Hand-written in the shape of the Dagger-generated implementation of SearchAllComponent, for SearchAllFragment. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class DaggerSearchAllComponent implements SearchAllComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The first get() builds the model from the repository manager, Gson and application providers,
   * and later calls return that same model.
   */
  private Provider<SearchAllModel> searchAllModelProvider;

  /**
   * Returns the SearchView supplied through fragment() every time.
   */
  private Provider<SearchView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached, so repeated injects with this component share one presenter, while a fresh component
   * makes a fresh one.
   */
  private Provider<SearchAllPresenter> searchAllPresenterProvider;

  /**
   * Called only from Builder.build(), after both inputs were checked for null.
   */
  private DaggerSearchAllComponent(AppComponent appComponent, SearchView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static SearchAllComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final SearchView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.searchAllModelProvider =
        DoubleCheck.provider(
            SearchAllModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw cast strips the model provider's type parameter, hence the suppressed warnings. The
    // arguments are matched by position, so their order must track the factory's parameters.
    this.searchAllPresenterProvider =
        DoubleCheck.provider(
            SearchAllPresenterFactory.create(
                (Provider) searchAllModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SearchAllFragment instance) {
    injectSearchAllFragment(instance);
  }

  /**
   * The presenter is first constructed at this get(). The method returns its argument, which
   * inject() ignores.
   */
  private SearchAllFragment injectSearchAllFragment(SearchAllFragment instance) {
    BaseStateFragmentInjector.injectPresenter(instance, searchAllPresenterProvider.get());
    return instance;
  }

  /**
   * Repeated setter calls keep the latest value. Every build() gives an independent component with
   * separate cached instances.
   */
  private static final class Builder implements SearchAllComponent.Builder {
    private SearchView view;

    private AppComponent appComponent;

    @Override
    public Builder fragment(SearchView view) {
      // This is where the view is supplied; a null argument throws NullPointerException at once.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SearchAllComponent build() {
      // If a setter was skipped, build() throws IllegalStateException naming SearchView or
      // AppComponent.
      Preconditions.checkBuilderRequirement(view, SearchView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchAllComponent(appComponent, view);
    }
  }
}
