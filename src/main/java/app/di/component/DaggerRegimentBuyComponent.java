/*
 * Wires the presenter for RegimentBuyActivity out of a BuyView and the app-wide AppComponent. A
 * caller takes builder(), sets both inputs and calls build(), which checks them and runs
 * initialize to chain provider fields into a model provider and then a presenter provider.
 * inject() then pulls the presenter from that chain and hands it to the activity through
 * CyvitecBaseActivityMembersInjector. build() creates only providers; the presenter itself is
 * first built when inject() calls get().
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.RegimentBuyModel;
import com.cyvitec.cloud_shop.mvp.presenter.RegimentBuyPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.RegimentBuyActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.BuyView;
import app.di.model.RegimentBuyModelFactory;
import app.di.presenter.RegimentBuyPresenterFactory;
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
 * Hand-written in the shape of the Dagger-generated implementation of RegimentBuyComponent, for RegimentBuyActivity. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class DaggerRegimentBuyComponent implements RegimentBuyComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck makes the first get() build the model from the three providers above, and each
   * later get() on this component returns that same model.
   */
  private Provider<RegimentBuyModel> regimentBuyModelProvider;

  /**
   * Returns the one view instance given to the builder on every get().
   */
  private Provider<BuyView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Only injectRegimentBuyActivity reads this. Two inject calls on one component receive the same
   * presenter, while a second component builds its own.
   */
  private Provider<RegimentBuyPresenter> regimentBuyPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected null
   * arguments.
   */
  private DaggerRegimentBuyComponent(AppComponent appComponent, BuyView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static RegimentBuyComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final BuyView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.regimentBuyModelProvider =
        DoubleCheck.provider(
            RegimentBuyModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw cast, covered by the suppressed warnings, passes the model provider without its
    // generic type. The arguments are positional, so their order must match the factory's
    // parameters.
    this.regimentBuyPresenterProvider =
        DoubleCheck.provider(
            RegimentBuyPresenterFactory.create(
                (Provider) regimentBuyModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(RegimentBuyActivity instance) {
    injectRegimentBuyActivity(instance);
  }

  /**
   * The get() call here is the first point at which the presenter is constructed. The return value
   * is the instance that was passed in, and inject() ignores it.
   */
  private RegimentBuyActivity injectRegimentBuyActivity(RegimentBuyActivity instance) {
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, regimentBuyPresenterProvider.get());
    return instance;
  }

  /**
   * A setter called twice keeps its last value. Each build() returns a fresh component with its
   * own cached model and presenter.
   */
  private static final class Builder implements RegimentBuyComponent.Builder {
    private BuyView view;

    private AppComponent appComponent;

    @Override
    public Builder view(BuyView view) {
      // A null view fails at once with a NullPointerException, before build() is reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RegimentBuyComponent build() {
      // Catches a setter that was never called: a missing view or AppComponent makes build() throw
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(view, BuyView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRegimentBuyComponent(appComponent, view);
    }
  }
}
