/*
 * Assembles the graph for one CategoryFragment, implementing CategoryComponent with a HomeView as
 * its view. The Builder stores a non-null view and AppComponent, build() checks that neither is
 * missing, and the constructor wires the providers once through initialize. The model and
 * presenter are only created when inject first requests the presenter. That single presenter then
 * serves every fragment this component injects. The AppComponent adapters query the AppComponent
 * again on each get().
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.CategoryModel;
import com.cyvitec.cloud_shop.mvp.presenter.CategoryPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.CategoryFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.HomeView;
import app.di.model.CategoryModelFactory;
import app.di.presenter.CategoryPresenterFactory;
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
 * Hand-written in the shape of the Dagger-generated implementation of CategoryComponent, for CategoryFragment. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class DaggerCategoryFragmentComponent implements CategoryComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<CategoryModel> categoryModelProvider;

  private Provider<HomeView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CategoryPresenter> categoryPresenterProvider;

  private DaggerCategoryFragmentComponent(AppComponent appComponent, HomeView viewParam) {
    initialize(appComponent, viewParam);
  }

  /**
   * Entry point for building; view and appComponent are both required before build().
   */
  public static CategoryComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final HomeView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck builds the model on the first get() and returns that object on all later ones.
    this.categoryModelProvider =
        DoubleCheck.provider(
            CategoryModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the bound HomeView on each get(); the builder blocked null earlier.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw Provider cast drops the model's type argument so the factory accepts it, whatever
    // model type its parameter declares. The suppressed unchecked and rawtypes warnings come from
    // this cast.
    this.categoryPresenterProvider =
        DoubleCheck.provider(
            CategoryPresenterFactory.create(
                (Provider) categoryModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(CategoryFragment instance) {
    injectCategoryFragment(instance);
  }

  /**
   * The first injection creates the model and presenter through this get(), and later injections
   * reuse the presenter. injectMPresenter receives the fragment together with it.
   */
  private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, categoryPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements CategoryComponent.Builder {
    private HomeView view;

    private AppComponent appComponent;

    @Override
    public Builder view(HomeView view) {
      // A null view throws NullPointerException at once.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CategoryComponent build() {
      // Any requirement left unset makes build() throw IllegalStateException naming its type.
      Preconditions.checkBuilderRequirement(view, HomeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCategoryFragmentComponent(appComponent, view);
    }
  }
}
