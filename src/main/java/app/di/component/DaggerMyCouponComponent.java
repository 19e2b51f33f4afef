/*
 * Builds the objects MyCouponFragment needs and sets its presenter. build() needs both a
 * MyCouponView and an AppComponent and passes them into initialize(), which links the providers.
 * The coupon model comes from the repository manager, Gson and Application. The presenter comes
 * from that model, the view, error handler, Application, image loader and app manager. Model and
 * presenter are created lazily on the first inject() and then cached for that component instance.
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.MyCouponModel;
import com.cyvitec.cloud_shop.mvp.presenter.MyCouponPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.MyCouponFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.MyCouponView;
import app.di.model.MyCouponModelFactory;
import app.di.presenter.MyCouponPresenterFactory;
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
 * Hand-written in the shape of the Dagger-generated implementation of MyCouponComponent, for MyCouponFragment. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class DaggerMyCouponComponent implements MyCouponComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized through DoubleCheck, so the model factory executes once and later get() calls return
   * the stored instance.
   */
  private Provider<MyCouponModel> myCouponModelProvider;

  /**
   * Always yields the MyCouponView passed to the Builder, never a new view.
   */
  private Provider<MyCouponView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Also memoized; since presenter construction fetches the memoized model, a component holds at
   * most one model and one presenter.
   */
  private Provider<MyCouponPresenter> myCouponPresenterProvider;

  /**
   * Only build() calls this, and only after both required values are confirmed present.
   */
  private DaggerMyCouponComponent(AppComponent appComponent, MyCouponView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static MyCouponComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final MyCouponView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.myCouponModelProvider =
        DoubleCheck.provider(
            MyCouponModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw cast drops the MyCouponModel type argument so the factory accepts the model
    // provider; the suppressed unchecked and rawtypes warnings exist for this.
    this.myCouponPresenterProvider =
        DoubleCheck.provider(
            MyCouponPresenterFactory.create(
                (Provider) myCouponModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MyCouponFragment instance) {
    // Example: injecting a fragment, then a recreated fragment, through one component gives both
    // the same presenter. A new component is needed for a new presenter.
    injectMyCouponFragment(instance);
  }

  private MyCouponFragment injectMyCouponFragment(MyCouponFragment instance) {
    // The first get() builds the model and then the presenter; the framework's base-fragment
    // injector writes the presenter into the fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, myCouponPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements MyCouponComponent.Builder {
    private MyCouponView view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyCouponView view) {
      // Throws NullPointerException immediately for null; calling again replaces the stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyCouponComponent build() {
      // Missing setters cause IllegalStateException naming the type, with the view checked first.
      // The two setters can be called in either order.
      Preconditions.checkBuilderRequirement(view, MyCouponView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyCouponComponent(appComponent, view);
    }
  }
}
