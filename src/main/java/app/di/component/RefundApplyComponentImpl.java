/*
 * Supplies a RefundApplyPresenter to a RefundApplyActivity. The Builder gathers a RefundView and
 * an AppComponent, and the constructor wires the providers once. Adapters forward shared services
 * from the AppComponent, a memoized provider builds the RefundApplyModel from three of those
 * services, and another builds the presenter from that model, the view and the rest. Neither
 * object is built until inject first asks for the presenter.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.RefundApplyModel;
import com.cyvitec.cloud_shop.mvp.presenter.RefundApplyPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.RefundApplyActivity;

import app.contract.RefundView;
import app.di.model.RefundApplyModelFactory;
import app.di.presenter.RefundApplyPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundApplyComponentImpl implements RefundApplyComponent {
  /**
   * Each get() on this and the other AppComponent adapters calls the AppComponent again; reuse, if
   * any, happens there.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Memoized: the first get() creates the model, and every later call on this component instance
   * returns it.
   */
  public Provider<RefundApplyModel> refundApplyModelProvider;

  /**
   * Every get() returns the RefundView passed to the builder.
   */
  public Provider<RefundView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Memoized the same way, so one component instance gives every activity it injects the same
   * presenter.
   */
  public Provider<RefundApplyPresenter> refundApplyPresenterProvider;

  public RefundApplyComponentImpl(AppComponent component, RefundView view) {
    initialize(component, view);

  }

  public static RefundApplyComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factory calls that consume them, because each factory stores
   * the references it is passed; moving a factory call up would hand it null providers.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(AppComponent component, RefundView view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(component);
    this.gsonProvider = new GsonProvider(component);
    this.applicationProvider = new ApplicationProvider(component);
    this.refundApplyModelProvider = DoubleCheck.provider(RefundApplyModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(component);
    this.imageLoaderProvider = new ImageLoaderProvider(component);
    this.appManagerProvider = new AppManagerProvider(component);
    // The raw cast strips the model provider's type parameter for this argument, covered by the
    // method's unchecked suppression.
    this.refundApplyPresenterProvider = DoubleCheck.provider(RefundApplyPresenterFactory.create((Provider) refundApplyModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(RefundApplyActivity activity) {
    injectRefundApplyActivity(activity);
  }

  /**
   * Builds the presenter on first use, stores it on the activity through the activity members
   * injector, and returns the activity.
   */
  public final RefundApplyActivity injectRefundApplyActivity(RefundApplyActivity instance) {
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, refundApplyPresenterProvider.get());
    return instance;
  }

  /**
   * A null argument to either setter throws NullPointerException right away; a repeated call
   * replaces the stored value.
   */
  public static final class Builder implements RefundApplyComponent.Builder {
    public AppComponent component;

    public RefundView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(RefundView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public RefundApplyComponent build() {
      // Example: view(v).build() without appComponent(...) passes this check and then throws
      // IllegalStateException for AppComponent on the next line.
      Preconditions.checkBuilderRequirement(view, RefundView.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new RefundApplyComponentImpl(component, view);
    }
  }

  /**
   * The adapters below each keep the AppComponent and pass get() through to one provision method,
   * throwing NullPointerException with the shown message on a null result.
   */
  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent component;

    public AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent component;

    public ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent component;

    public RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent component;

    public ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent component;

    public GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the model factory reads this provider, along with the Gson and application ones.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent component;

    public RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
