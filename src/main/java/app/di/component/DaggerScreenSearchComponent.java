/*
 * Produces the presenter for ScreenSearchActivity from a HotShopView and the AppComponent. The
 * builder gathers both inputs, and build() checks them and runs initialize, which links
 * AppComponent-backed providers into a cached model provider and then a cached presenter provider.
 * inject() resolves the presenter from that chain and assigns it to the activity through
 * CyvitecBaseActivityMembersInjector. No model or presenter exists until the first inject().
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.ScreenSearchModel;
import com.cyvitec.cloud_shop.mvp.presenter.ScreenSearchPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.ScreenSearchActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.HotShopView;
import app.di.model.ScreenSearchModelFactory;
import app.di.presenter.ScreenSearchPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;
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
 * Hand-written in the shape of the Dagger-generated implementation of ScreenSearchComponent, for ScreenSearchActivity. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class DaggerScreenSearchComponent implements ScreenSearchComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck-wrapped, so the first get() creates the model from the three providers listed
   * above and each later get() reuses it for the life of this component.
   */
  private Provider<ScreenSearchModel> screenSearchModelProvider;

  /**
   * Gives back the same HotShopView passed to the builder on every get().
   */
  private Provider<HotShopView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Read only during injection. Repeated inject calls on one component share this presenter, while
   * another component creates its own.
   */
  private Provider<ScreenSearchPresenter> screenSearchPresenterProvider;

  /**
   * Private, so construction goes through Builder.build(), which has already checked both
   * arguments.
   */
  private DaggerScreenSearchComponent(AppComponent appComponent, HotShopView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static ScreenSearchComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final HotShopView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.screenSearchModelProvider =
        DoubleCheck.provider(
            ScreenSearchModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw cast, matching the suppressed warnings, passes the model provider without its type
    // argument. The provider arguments are positional, so their order here has to follow the
    // factory's parameter list.
    this.screenSearchPresenterProvider =
        DoubleCheck.provider(
            ScreenSearchPresenterFactory.create(
                (Provider) screenSearchModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ScreenSearchActivity instance) {
    injectScreenSearchActivity(instance);
  }

  /**
   * Calling get() here is when the presenter is first built. The instance is returned unchanged,
   * and inject() does not use the return value.
   */
  private ScreenSearchActivity injectScreenSearchActivity(ScreenSearchActivity instance) {
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, screenSearchPresenterProvider.get());
    return instance;
  }

  /**
   * Keeps the two inputs until build(). A repeated setter overwrites the earlier value, and each
   * build() produces a separate component with its own cached model and presenter.
   */
  private static final class Builder implements ScreenSearchComponent.Builder {
    private HotShopView view;

    private AppComponent appComponent;

    @Override
    public Builder view(HotShopView view) {
      // A null view is refused straight away with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ScreenSearchComponent build() {
      // If view() or appComponent() was never called, build() throws IllegalStateException naming
      // the missing type.
      Preconditions.checkBuilderRequirement(view, HotShopView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerScreenSearchComponent(appComponent, view);
    }
  }
}
