/*
 * Implements HomeCommodityComponent by hand. BuilderImpl gathers a HomeTabView2 and an
 * AppComponent, the constructor turns them into providers, and inject() sets a
 * HomeCommodityPresenter on a HomeCommodityFragment. Providers backed by AppComponent call it
 * again on every get() and throw if it returns null. The model and the presenter are memoised with
 * DoubleCheck, so each built component owns exactly one of each once first requested. Wiring
 * happens in the constructor, while objects are created only on the first inject().
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.HomeCommodityModel;
import com.cyvitec.cloud_shop.mvp.presenter.HomeCommodityPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.HomeCommodityFragment;

import app.contract.HomeTabView2;
import app.di.model.HomeCommodityModelFactory;
import app.di.presenter.HomeCommodityPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeCommodityComponentImpl implements HomeCommodityComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<HomeCommodityModel> homeCommodityModelProvider;

  /**
   * Constant provider over the view passed to the builder. The presenter factory receives it as
   * the view argument.
   */
  private Provider<HomeTabView2> homeCommodityView;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Per-component cached presenter; every fragment injected through this instance shares it.
   */
  private Provider<HomeCommodityPresenter> homeCommodityPresenterProvider;

  private HomeCommodityComponentImpl(AppComponent appComponent, HomeTabView2 viewParam) {
    initialize(appComponent, viewParam);
  }

  /**
   * Each returned builder is independent; building twice produces two components that share no
   * model or presenter.
   */
  public static HomeCommodityComponent.Builder builder() {
    return new BuilderImpl();
  }

  @Override
  public void inject(HomeCommodityFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Order matters: each provider field must be assigned before the line that passes it to a
   * factory, or the factory would capture null.
   */
  private void initialize(final AppComponent appComponent, final HomeTabView2 viewParam) {
    this.repositoryManagerProvider =
        new Provider<IRepositoryManager>() {
          @Override
          public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.gsonProvider =
        new Provider<Gson>() {
          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.applicationProvider =
        new Provider<Application>() {
          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Created from the repository manager, Gson and Application providers above. DoubleCheck
    // ensures the factory runs once per component even if get() is called from several threads.
    this.homeCommodityModelProvider =
        DoubleCheck.provider(
            HomeCommodityModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The builder has already rejected null, so this wraps a non-null view.
    this.homeCommodityView = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new Provider<RxErrorHandler>() {
          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.imageLoaderProvider =
        new Provider<ImageLoader>() {
          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                appComponent.imageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.appManagerProvider =
        new Provider<AppManager>() {
          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Depends on the model, view, error handler, Application, image loader and app manager
    // providers, so it comes after all of them. The raw Provider cast skips generic type checking
    // on the model argument.
    this.homeCommodityPresenterProvider =
        DoubleCheck.provider(
            HomeCommodityPresenterFactory.create(
                (Provider) homeCommodityModelProvider,
                homeCommodityView,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Calling get() here creates the presenter on first use; the fragment then receives it through
   * BaseFragment_MembersInjector.injectMPresenter.
   */
  private HomeCommodityFragment injectFragment(HomeCommodityFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homeCommodityPresenterProvider.get());
    return instance;
  }

  private static final class BuilderImpl implements HomeCommodityComponent.Builder {
    private HomeTabView2 view;

    private AppComponent appComponent;

    private BuilderImpl() {}

    @Override
    public BuilderImpl view(HomeTabView2 view) {
      // Fails fast on null with NullPointerException. Calling it again overwrites the stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BuilderImpl appComponent(AppComponent component) {
      // The same null rule applies to the parent component.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public HomeCommodityComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called.
      Preconditions.checkBuilderRequirement(view, HomeTabView2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HomeCommodityComponentImpl(appComponent, view);
    }
  }
}
