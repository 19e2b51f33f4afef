/*
 * Gives IntegralActivity its IntegralPresenter, built from an IntegralModel and a UserView2. A
 * private Builder checks its two inputs and calls the private constructor. initialize then stacks
 * providers over the AppComponent into a cached model provider and a cached presenter provider. On
 * inject the presenter is fetched, building the model and presenter the first time, and stored on
 * the activity through CyvitecBaseActivityMembersInjector.
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.IntegralModel;
import com.cyvitec.cloud_shop.mvp.presenter.IntegralPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.IntegralActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.UserView2;
import app.di.model.IntegralModelFactory;
import app.di.presenter.IntegralPresenterModule;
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
 * Hand-written in the shape of the Dagger-generated implementation of IntegralComponent, for IntegralActivity. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class IntegralComponentImpl implements IntegralComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<IntegralModel> integralModelProvider;

  private Provider<UserView2> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IntegralPresenter> integralPresenterProvider;

  /**
   * Reached only from Builder.build, after both arguments have been verified non-null.
   */
  private IntegralComponentImpl(AppComponent appComponent, UserView2 viewParam) {
    initialize(appComponent, viewParam);
  }

  public static IntegralComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final UserView2 viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Cached, so the presenter created below and any later request share one IntegralModel.
    this.integralModelProvider =
        DoubleCheck.provider(
            IntegralModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory returns the same view object on every get.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw Provider cast hands the IntegralModel provider to a factory parameter declared with
    // another type argument. The compiler skips that check, which the unchecked and rawtypes
    // suppression covers. Repeated injects on this component get the same presenter.
    this.integralPresenterProvider =
        DoubleCheck.provider(
            IntegralPresenterModule.create(
                (Provider) integralModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(IntegralActivity instance) {
    injectIntegralActivity(instance);
  }

  /**
   * The first call here builds the model and then the presenter; each later call reuses them. The
   * returned activity is the same object passed in.
   */
  private IntegralActivity injectIntegralActivity(IntegralActivity instance) {
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, integralPresenterProvider.get());
    return instance;
  }

  /**
   * Hidden behind builder(), which exposes only the IntegralComponent.Builder interface.
   */
  private static final class Builder implements IntegralComponent.Builder {
    private UserView2 view;

    private AppComponent appComponent;

    @Override
    public Builder view(UserView2 view) {
      // A null view fails immediately with NullPointerException; calling again overwrites the
      // earlier value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public IntegralComponent build() {
      // If either setter was skipped, build throws IllegalStateException and no component is
      // created.
      Preconditions.checkBuilderRequirement(view, UserView2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new IntegralComponentImpl(appComponent, view);
    }
  }
}
