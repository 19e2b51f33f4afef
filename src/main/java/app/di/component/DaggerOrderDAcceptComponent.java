/*
 * Supplies an OrderDAcceptFragment with its presenter, assembling an OrderDAcceptModel and an
 * OrderDAcceptPresenter from services exposed by an AppComponent and an OrderListView instance. A
 * caller gets a Builder from builder(), sets both inputs and calls build(). The constructor then
 * runs initialize once to link the providers. Model and presenter live as long as the component,
 * and the nested provider classes forward every request to the AppComponent.
 */
package app.di.component;

import android.app.Application;

import app.contract.OrderListView;
import app.di.model.OrderDAcceptModelFactory;
import app.di.presenter.OrderAcceptPresenterFactory;
import app.mvp.inject.BaseStateFragmentInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.OrderDAcceptModel;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDAcceptPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.OrderDAcceptFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderDAcceptComponent implements OrderDAcceptComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized: the first OrderDAcceptModel created is returned to every later request.
   */
  private Provider<OrderDAcceptModel> modelProvider;

  private Provider<OrderListView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized too, so injecting again through this component reuses one presenter.
   */
  private Provider<OrderDAcceptPresenter> presenterProvider;

  private DaggerOrderDAcceptComponent(AppComponent appComponentParam, OrderListView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static OrderDAcceptComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Factories keep references to the provider fields read at creation time. That is why the three
   * service providers precede the model, and the model and view precede the presenter; a different
   * order would leave a factory holding null.
   */
  private void initialize(final AppComponent appComponentParam, final OrderListView viewParam) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);

    this.gsonProvider =
        new GsonProvider(appComponentParam);

    this.applicationProvider =
        new ApplicationProvider(appComponentParam);

    // The DoubleCheck wrapper runs the factory on the first get() only, guarded so two threads
    // arriving together still share one model.
    this.modelProvider =
        DoubleCheck.provider(
            OrderDAcceptModelFactory.create(
                  repositoryManagerProvider,
                  gsonProvider,
                  applicationProvider));

    // Wraps the view passed to the builder; get() returns that object unchanged.
    this.viewProvider =
        InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);

    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponentParam);

    this.appManagerProvider =
        new AppManagerProvider(appComponentParam);

    // The presenter takes the model, the view and four AppComponent-backed providers; it is not
    // created until injectFragment calls get().
    this.presenterProvider =
        DoubleCheck.provider(
            OrderAcceptPresenterFactory.create(
                  (Provider) modelProvider,
                  viewProvider,
                  rxErrorHandlerProvider,
                  applicationProvider,
                  imageLoaderProvider,
                  appManagerProvider));
  }

  @Override
  public void inject(OrderDAcceptFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Creates the presenter on the first call and reuses it afterwards, passing it to the fragment
   * through BaseStateFragmentInjector; returns the same fragment.
   */
  private OrderDAcceptFragment injectFragment(OrderDAcceptFragment instance) {
    BaseStateFragmentInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Holds the view and the AppComponent until build; setters can be called in either order and the
   * last value set wins.
   */
  private static final class Builder implements OrderDAcceptComponent.Builder {
    private OrderListView module;

    private AppComponent appComponent;

    @Override
    public OrderDAcceptComponent build() {
      checkBuilderRequirement(module, OrderListView.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderDAcceptComponent(appComponent, module);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(OrderListView setView) {
      this.module = checkNotNull(setView);
      return this;
    }
  }

  /**
   * None of the AppComponent-backed providers caches; each get() calls the AppComponent method
   * anew.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // If appManager() returns null, this throws NullPointerException with the message shown.
      return checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // repositoryManager() gets the same null check as every other forwarded service here.
      return checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
