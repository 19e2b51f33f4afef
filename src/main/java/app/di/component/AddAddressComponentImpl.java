/*
 * Builds the object graph for one AddAddressActivity. The Builder collects a non-null
 * OrderRefreshView and AppComponent, build() checks that both were supplied, and the constructor
 * wires every provider once through initialize. No model or presenter exists at that point; both
 * are made on the first presenter get(), which inject performs. Each get() on the AppComponent
 * adapters calls back into the AppComponent. One component instance therefore hands the same
 * presenter to every activity it injects.
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.AddAddressModel;
import com.cyvitec.cloud_shop.mvp.presenter.AddAddressPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.AddAddressActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.OrderRefreshView;
import app.di.model.AddAddressModelFactory;
import app.di.presenter.AddAddressPresenterFactory;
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
 * Hand-written in the shape of the Dagger-generated implementation of AddAddressComponent, for AddAddressActivity. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class AddAddressComponentImpl implements AddAddressComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<AddAddressModel> addAddressModelProvider;

  private Provider<OrderRefreshView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<AddAddressPresenter> addAddressPresenterProvider;

  private AddAddressComponentImpl(AppComponent appComponent, OrderRefreshView viewParam) {
    initialize(appComponent, viewParam);
  }

  /**
   * Entry point; the view and appComponent setters must both be called before build().
   */
  public static AddAddressComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final OrderRefreshView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck makes the first get() create the model, and every later get() return that same
    // object.
    this.addAddressModelProvider =
        DoubleCheck.provider(
            AddAddressModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the bound view so that get() returns that one instance; the builder has already
    // refused null.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw Provider cast drops the model's type argument, so the factory accepts it whatever
    // model type its parameter declares. The unchecked and rawtypes warnings this causes are the
    // ones suppressed on this method.
    this.addAddressPresenterProvider =
        DoubleCheck.provider(
            AddAddressPresenterFactory.create(
                (Provider) addAddressModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(AddAddressActivity instance) {
    injectAddAddressActivity(instance);
  }

  /**
   * Fetching from the DoubleCheck provider here creates the model and presenter on the first
   * injection only. The activity and that presenter are then handed to the members injector, and
   * the activity is returned so calls can chain.
   */
  private AddAddressActivity injectAddAddressActivity(AddAddressActivity instance) {
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, addAddressPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements AddAddressComponent.Builder {
    private OrderRefreshView view;

    private AppComponent appComponent;

    @Override
    public Builder view(OrderRefreshView view) {
      // Null is rejected at once with NullPointerException, rather than later at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AddAddressComponent build() {
      // A requirement still unset makes build() throw IllegalStateException naming the missing
      // type.
      Preconditions.checkBuilderRequirement(view, OrderRefreshView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AddAddressComponentImpl(appComponent, view);
    }
  }
}
