/*
 * Supplies an InitPresenter to an InitActivity. The Builder collects a CouponView and an
 * AppComponent, and the constructor wires the providers once. Adapters forward shared services
 * from the AppComponent, a memoized provider builds the LoginModel from three of them, and another
 * builds the presenter from that model, the view and the remaining services. Neither the model nor
 * the presenter exists until inject first asks for the presenter.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.LoginModel;
import com.cyvitec.cloud_shop.mvp.presenter.InitPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.InitActivity;

import app.contract.CouponView;
import app.di.model.LoginModelFactory;
import app.di.presenter.InitPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InitComponentImpl implements InitComponent {
  /**
   * Backed by the AppComponent, which is asked again on each get(); whether it hands back the same
   * object is decided there.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Memoized: one LoginModel per component instance, created on the first get().
   */
  public Provider<LoginModel> loginModelProvider;

  /**
   * Returns the builder's CouponView on every get().
   */
  public Provider<CouponView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Memoized as well, so repeated inject calls on one component instance give each activity the
   * same presenter.
   */
  public Provider<InitPresenter> initPresenterProvider;

  public InitComponentImpl(AppComponent component, CouponView view) {
    initialize(component, view);

  }

  public static InitComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The providers are assigned before the factory calls that take them, because each factory keeps
   * the provider references it is given; a later assignment would leave it holding null.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(AppComponent component, CouponView view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(component);
    this.gsonProvider = new GsonProvider(component);
    this.applicationProvider = new ApplicationProvider(component);
    this.loginModelProvider = DoubleCheck.provider(LoginModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(component);
    this.imageLoaderProvider = new ImageLoaderProvider(component);
    this.appManagerProvider = new AppManagerProvider(component);
    // The raw cast removes the LoginModel provider's generic type for this argument; the unchecked
    // suppression on the method covers it.
    this.initPresenterProvider = DoubleCheck.provider(InitPresenterFactory.create((Provider) loginModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(InitActivity activity) {
    injectInitActivity(activity);
  }

  /**
   * Writes the presenter into the activity's mPresenter field through the base activity injector
   * and returns the activity for chaining.
   */
  public final InitActivity injectInitActivity(InitActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, initPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter throws NullPointerException on null at once, and a second call overwrites the
   * first value.
   */
  public static final class Builder implements InitComponent.Builder {
    public AppComponent component;

    public CouponView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(CouponView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public InitComponent build() {
      // Example: appComponent(c).build() without view(...) throws IllegalStateException for
      // CouponView, because the view is checked before the AppComponent.
      Preconditions.checkBuilderRequirement(view, CouponView.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new InitComponentImpl(component, view);
    }
  }

  /**
   * The adapters below hold the AppComponent and delegate get() to one provision method each,
   * raising a NullPointerException with the message shown when that method returns null.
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
   * Its only consumer in this class is the LoginModel factory.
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
