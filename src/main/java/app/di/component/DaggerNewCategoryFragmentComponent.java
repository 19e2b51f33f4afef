/*
 * Wires the object graph for the new category fragment. The Builder takes a parent AppComponent
 * and a HomeCategoryView, and initialize turns them into providers. inject gives the fragment its
 * presenter. Services such as Gson, the repository manager and the image loader are re-fetched
 * from the AppComponent on each get(). The model and the presenter are memoized per component
 * instance, so build must precede inject, and every fragment injected through one component shares
 * a single presenter and model.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.NewCategoryFragmentModel;
import com.cyvitec.cloud_shop.mvp.presenter.NewCategoryFragmentPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.NewCategoryFragment;

import app.contract.HomeCategoryView;
import app.di.model.NewCategoryFragmentModelFactory;
import app.di.presenter.NewCategoryFragmentPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Suppression needed for the raw Provider cast of the model provider in initialize.
 */
@SuppressWarnings("unchecked")
public final class DaggerNewCategoryFragmentComponent implements NewCategoryComponent {
  /**
   * Providers are set once by initialize and only read afterwards, by inject and by the providers
   * that depend on them.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<NewCategoryFragmentModel> newCategoryModelProvider;

  public Provider<HomeCategoryView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<NewCategoryFragmentPresenter> presenterProvider;

  /**
   * Expects non-null arguments; the Builder enforces that before calling, but this public
   * constructor does not check them itself.
   */
  public DaggerNewCategoryFragmentComponent(AppComponent appComponentParam, HomeCategoryView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static NewCategoryComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final HomeCategoryView viewParam) {

    // These three must be assigned before the model factory is created, because their current
    // values, not the fields, are captured; moving them later would pass null.
    this.repositoryManagerProvider = new RepositoryManagerFactory(appComponentParam);
    this.gsonProvider = new GsonFactory(appComponentParam);
    this.applicationProvider = new ApplicationFactory(appComponentParam);
    // Wrapped in DoubleCheck so the model is built on first get() and reused for the life of this
    // component.
    this.newCategoryModelProvider =
        DoubleCheck.provider(
            NewCategoryFragmentModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Binds the exact view object from the builder; get() never creates a new one.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderFactory(appComponentParam);
    this.appManagerProvider = new AppManagerFactory(appComponentParam);
    // Memoized presenter built from the memoized model, the bound view and four
    // AppComponent-backed providers; the raw cast only adapts the model provider's generic type.
    this.presenterProvider =
        DoubleCheck.provider(
            NewCategoryFragmentPresenterFactory.create(
                (Provider) newCategoryModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(NewCategoryFragment newCategoryFragment) {
    injectNewCategoryFragment(newCategoryFragment);
  }

  public final NewCategoryFragment injectNewCategoryFragment(NewCategoryFragment instance) {
    // get() creates the presenter on the first injection. Injecting a second fragment with the
    // same component assigns it that same presenter, via BaseFragment_MembersInjector.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Looks up the AppManager from the parent on each call, with no caching. A null from the parent
   * becomes a NullPointerException carrying the message shown. The other factory classes below
   * repeat this for their own types.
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

  /**
   * Gson is consumed only by the model factory.
   */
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
   * Collects the AppComponent and view before build. Setters fail fast on null, return this, and
   * let a repeated call overwrite the earlier value.
   */
  public static final class Builder implements NewCategoryComponent.Builder {
    public AppComponent appComponent;

    public HomeCategoryView view;

    public Builder() {
    }

    @Override
    public NewCategoryComponent build() {
      // The view requirement is checked before the AppComponent one, so when neither was set, the
      // error reports HomeCategoryView.
      Preconditions.checkBuilderRequirement(view, HomeCategoryView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNewCategoryFragmentComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public Builder view(HomeCategoryView newCategoryView) {
      this.view = Preconditions.checkNotNull(newCategoryView);
      return this;
    }
  }
}
