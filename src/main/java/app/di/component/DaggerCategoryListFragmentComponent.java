/*
 * Builds the objects CategoryListFragment needs and sets its presenter. The Builder collects a
 * CategoryView2 and an AppComponent, build() passes both to the private constructor, and
 * initialize() turns them into a chain of providers. The model provider draws the repository
 * manager, Gson and Application from the AppComponent. The presenter provider draws that model
 * plus the view, error handler, Application, image loader and app manager. Nothing is built until
 * inject() first asks the presenter provider for an instance.
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.CategoryListModel;
import com.cyvitec.cloud_shop.mvp.presenter.CategoryListPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.CategoryListFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.CategoryView2;
import app.di.model.CategoryListModelFactory;
import app.di.presenter.CategoryListPresenterFactory;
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
 * Hand-written in the shape of the Dagger-generated implementation of CategoryListComponent, for CategoryListFragment. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class DaggerCategoryListFragmentComponent implements CategoryListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck memoizes this provider, so the first get() builds the model and every later get()
   * on this component returns that same object.
   */
  private Provider<CategoryListModel> categoryListModelProvider;

  /**
   * Yields the one view object passed to the Builder on every get(); no view is ever created here.
   */
  private Provider<CategoryView2> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Building the presenter calls get() on the cached model provider, so the presenter and the
   * model are each created at most once per component instance.
   */
  private Provider<CategoryListPresenter> categoryListPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * view or AppComponent.
   */
  private DaggerCategoryListFragmentComponent(AppComponent appComponent, CategoryView2 viewParam) {
    initialize(appComponent, viewParam);
  }

  public static CategoryListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final CategoryView2 viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.categoryListModelProvider =
        DoubleCheck.provider(
            CategoryListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw Provider cast drops the CategoryListModel type argument so the factory call compiles
    // whatever model type it declares; this is what the suppressed warnings cover.
    this.categoryListPresenterProvider =
        DoubleCheck.provider(
            CategoryListPresenterFactory.create(
                (Provider) categoryListModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(CategoryListFragment instance) {
    // Injecting two fragments through one component gives both the same presenter, because its
    // provider is cached; a fresh presenter needs a fresh component.
    injectCategoryListFragment(instance);
  }

  private CategoryListFragment injectCategoryListFragment(CategoryListFragment instance) {
    // This get() is where the model and presenter are first constructed. The framework's
    // base-fragment injector then stores the presenter on the fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, categoryListPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements CategoryListComponent.Builder {
    private CategoryView2 view;

    private AppComponent appComponent;

    @Override
    public Builder categoryListFragment(CategoryView2 view) {
      // checkNotNull throws NullPointerException at once on null, so the error surfaces at this
      // call rather than in build(). Calling the setter again replaces the stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CategoryListComponent build() {
      // Throws IllegalStateException naming the missing type if a setter was never called. The
      // view is checked before the AppComponent, and the setters may be called in either order.
      Preconditions.checkBuilderRequirement(view, CategoryView2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCategoryListFragmentComponent(appComponent, view);
    }
  }
}
