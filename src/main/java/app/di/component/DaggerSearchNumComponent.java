/*
 * Assembles the presenter for SearchNumFragment from a SearchView and the AppComponent. fragment()
 * and appComponent() load the builder, and build() checks both and calls initialize, which links
 * AppComponent-backed providers into a cached model provider and then a cached presenter provider.
 * inject() obtains the presenter from that chain and gives it to the fragment through
 * BaseStateFragmentInjector. Construction of the presenter waits until the first inject().
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.SearchNumModel;
import com.cyvitec.cloud_shop.mvp.presenter.SearchNumPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SearchNumFragment;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import app.contract.SearchView;

import app.di.model.SearchNumModelFactory;
import app.di.presenter.SearchNumPresenterFactory;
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
 * Hand-written in the shape of the Dagger-generated implementation of SearchNumComponent, for SearchNumFragment. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class DaggerSearchNumComponent implements SearchNumComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Through DoubleCheck, the first get() assembles the model from the three providers above and
   * every subsequent get() returns it again.
   */
  private Provider<SearchNumModel> searchNumModelProvider;

  /**
   * Always yields the SearchView handed to fragment().
   */
  private Provider<SearchView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Being cached, this gives the same presenter to every inject on one component, while separate
   * components do not share it.
   */
  private Provider<SearchNumPresenter> searchNumPresenterProvider;

  /**
   * Only Builder.build() calls this, once both inputs are known to be non-null.
   */
  private DaggerSearchNumComponent(AppComponent appComponent, SearchView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static SearchNumComponent.Builder builder() {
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
    this.searchNumModelProvider =
        DoubleCheck.provider(
            SearchNumModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Casting to raw Provider drops the model provider's generic type, which is why the warnings
    // are suppressed. The arguments are positional, so their order must follow the factory's
    // parameters.
    this.searchNumPresenterProvider =
        DoubleCheck.provider(
            SearchNumPresenterFactory.create(
                (Provider) searchNumModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SearchNumFragment instance) {
    injectSearchNumFragment(instance);
  }

  /**
   * This get() is where the presenter is first built. The argument is returned as-is, and inject()
   * drops the result.
   */
  private SearchNumFragment injectSearchNumFragment(SearchNumFragment instance) {
    BaseStateFragmentInjector.injectPresenter(instance, searchNumPresenterProvider.get());
    return instance;
  }

  /**
   * The last value set wins. Each build() yields a new component whose cached model and presenter
   * are its own.
   */
  private static final class Builder implements SearchNumComponent.Builder {
    private SearchView view;

    private AppComponent appComponent;

    @Override
    public Builder fragment(SearchView view) {
      // Supplies the view; null is rejected immediately with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SearchNumComponent build() {
      // A skipped setter makes build() throw IllegalStateException naming SearchView or
      // AppComponent.
      Preconditions.checkBuilderRequirement(view, SearchView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchNumComponent(appComponent, view);
    }
  }
}
