/*
 * Builds the graph for one BuyShopDetailActivity, typed as BuyShopDetailActivityComponent. The
 * Builder records a non-null CreateOrderView and AppComponent, and build() refuses to proceed
 * unless both are present. The constructor then links the providers once in initialize. Neither
 * model nor presenter is created until inject asks the presenter provider for its first value.
 * Every later injection through this same component receives that same presenter.
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.BuyShopDetailModel;
import com.cyvitec.cloud_shop.mvp.presenter.BuyShopDetailPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.BuyShopDetailActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.CreateOrderView;
import app.di.model.BuyShopDetailModelFactory;
import app.di.presenter.BuyShopDetailPresenterFactory;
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
 * Hand-written in the shape of the Dagger-generated implementation of BuyShopDetailActivityComponent, for BuyShopDetailActivity. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class DaggerBuyShopDetailComponent implements BuyShopDetailActivityComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<BuyShopDetailModel> buyShopDetailModelProvider;

  private Provider<CreateOrderView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<BuyShopDetailPresenter> buyShopDetailPresenterProvider;

  private DaggerBuyShopDetailComponent(AppComponent appComponent, CreateOrderView viewParam) {
    initialize(appComponent, viewParam);
  }

  /**
   * Returns a Builder for this component; view and appComponent are both required before build().
   */
  public static BuyShopDetailActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final CreateOrderView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck constructs the model on its first get() and returns the cached object
    // afterwards.
    this.buyShopDetailModelProvider =
        DoubleCheck.provider(
            BuyShopDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Serves the bound CreateOrderView unchanged on each get(); null was already refused upstream
    // in the builder.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw Provider cast strips the model's type argument, letting the factory accept it
    // whatever model type its parameter declares. It is the source of the suppressed unchecked and
    // rawtypes warnings.
    this.buyShopDetailPresenterProvider =
        DoubleCheck.provider(
            BuyShopDetailPresenterFactory.create(
                (Provider) buyShopDetailModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(BuyShopDetailActivity instance) {
    injectBuyShopDetailActivity(instance);
  }

  /**
   * The first get() here creates the model and presenter, and later injections reuse them. The
   * activity and that presenter are handed to the members injector, and the activity is returned
   * for chaining.
   */
  private BuyShopDetailActivity injectBuyShopDetailActivity(BuyShopDetailActivity instance) {
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, buyShopDetailPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BuyShopDetailActivityComponent.Builder {
    private CreateOrderView view;

    private AppComponent appComponent;

    @Override
    public Builder view(CreateOrderView view) {
      // Null fails at once with NullPointerException instead of surfacing at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BuyShopDetailActivityComponent build() {
      // A missing view or AppComponent makes build() throw IllegalStateException naming that type.
      Preconditions.checkBuilderRequirement(view, CreateOrderView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBuyShopDetailComponent(appComponent, view);
    }
  }
}
