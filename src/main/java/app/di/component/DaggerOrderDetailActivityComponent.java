/*
 * Assembles the order detail screen: the Builder takes an OrderDetailView and an AppComponent, the
 * constructor links providers from them, and inject places the presenter in the activity.
 * Forwarding providers read app-wide services from AppComponent on each call and reject null,
 * while the order detail model and presenter are created lazily and kept for the life of the
 * component. Control runs from builder() to build(), then to inject.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.OrderDetailModel;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDetailPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderDetailActivity;

import app.contract.OrderDetailView;
import app.di.model.OrderDetailModelFactory;
import app.di.presenter.OrderDetailPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderDetailActivityComponent implements OrderDetailComponent {
  /**
   * All provider fields are written by initialize during construction and are null before it ends.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;
  public Provider<Gson> gsonProvider;
  public Provider<Application> applicationProvider;
  public Provider<OrderDetailModel> orderDetailModelProvider;
  public Provider<OrderDetailView> view;
  public Provider<RxErrorHandler> rxErrorHandlerProvider;
  public Provider<ImageLoader> imageLoaderProvider;
  public Provider<AppManager> appManagerProvider;
  public Provider<OrderDetailPresenter> orderDetailPresenterProvider;
  public DaggerOrderDetailActivityComponent(AppComponent appComponent, OrderDetailView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static OrderDetailComponent.Builder builder() {
    return new Builder();
  }


  /**
   * Assignment order follows dependencies: the three providers feeding the model factory come
   * first, the model provider comes before the presenter factory that takes it, and the view and
   * handler providers are ready before the presenter line. Nothing is built until the presenter is
   * first requested.
   */
  public final void initialize(final AppComponent appComponent, final OrderDetailView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Caches one model per component, so its three inputs are read from AppComponent once, when
    // the model is first needed.
    this.orderDetailModelProvider = DoubleCheck.provider(OrderDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Exposes the builder's non-null view as a Provider returning the same object on each get.
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Creating the first presenter also creates the cached model; every later get returns that
    // first presenter.
    this.orderDetailPresenterProvider = DoubleCheck.provider(OrderDetailPresenterFactory.create((Provider) orderDetailModelProvider, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    // Delegates to injectOrderDetailActivity and drops the returned activity.
    injectOrderDetailActivity(activity);
  }

  /**
   * Sets the activity's presenter through the shared base-activity injector, then returns the same
   * activity; several activities injected by one component share one presenter.
   */
  public final OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, orderDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Field order does not matter; build checks each field by name, and each setter throws a
   * NullPointerException on null.
   */
  public static final class Builder implements OrderDetailComponent.Builder {
    public AppComponent appComponent;

    public OrderDetailView view;

    @Override
    public Builder view(OrderDetailView viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public OrderDetailComponent build() {
      // Throws IllegalStateException if view() or appComponent() was skipped.
      Preconditions.checkBuilderRequirement(view, OrderDetailView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build produces an independent component with its own model and presenter.
      return new DaggerOrderDetailActivityComponent(appComponent, view);
    }
  }

  /**
   * Does not cache: each get asks AppComponent for the repository manager again, and a null result
   * raises a NullPointerException with the message below.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the model factory, so with the cached model it is read once per component.
   */
  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to both factories, so the application is read at model creation and again at presenter
   * creation.
   */
  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only for the presenter, which is cached after the first get.
   */
  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards the image loader with the same null rule as the other providers here.
   */
  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Keeps only the AppComponent reference and repeats the lookup on every get.
   */
  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
