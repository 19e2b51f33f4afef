/*
 * Wires one AddressSearchActivity to its presenter. The Builder takes a non-null EmptyView and
 * AppComponent, and build() checks that both are present. The constructor then runs initialize
 * once to link the providers. Model and presenter stay unbuilt until the first presenter get(),
 * which inject performs. From then on this component returns that same presenter, while the
 * AppComponent adapters consult the AppComponent on each get().
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.AddressSearchModel;
import com.cyvitec.cloud_shop.mvp.presenter.AddressSearchPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.AddressSearchActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.EmptyView;
import app.di.model.AddressSearchModelFactory;
import app.di.presenter.AddressSearchPresenterFactory;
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
 * Hand-written in the shape of the Dagger-generated implementation of AddressSearchComponent, for AddressSearchActivity. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class DaggerAddressSearchComponent implements AddressSearchComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<AddressSearchModel> addressSearchModelProvider;

  private Provider<EmptyView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<AddressSearchPresenter> addressSearchPresenterProvider;

  private DaggerAddressSearchComponent(AppComponent appComponent, EmptyView viewParam) {
    initialize(appComponent, viewParam);
  }

  /**
   * Returns a new Builder; both view and appComponent must be set before build() succeeds.
   */
  public static AddressSearchComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final EmptyView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck creates the model on the first get() and returns that same object on every later
    // call.
    this.addressSearchModelProvider =
        DoubleCheck.provider(
            AddressSearchModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view instance is served as is on each get(); null was already refused by the builder.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Casting to raw Provider drops the model's type argument, so the factory takes it whatever
    // model type its parameter declares. This is what the suppressed unchecked and rawtypes
    // warnings cover.
    this.addressSearchPresenterProvider =
        DoubleCheck.provider(
            AddressSearchPresenterFactory.create(
                (Provider) addressSearchModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(AddressSearchActivity instance) {
    injectAddressSearchActivity(instance);
  }

  /**
   * The first call builds the model and presenter through the DoubleCheck providers, and later
   * calls reuse them. injectMPresenter receives the activity and that presenter.
   */
  private AddressSearchActivity injectAddressSearchActivity(AddressSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, addressSearchPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements AddressSearchComponent.Builder {
    private EmptyView view;

    private AppComponent appComponent;

    @Override
    public Builder view(EmptyView view) {
      // A null view fails here with NullPointerException, before build() is reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AddressSearchComponent build() {
      // A value still missing makes build() throw IllegalStateException naming the type.
      Preconditions.checkBuilderRequirement(view, EmptyView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddressSearchComponent(appComponent, view);
    }
  }
}
