/*
 * Implements PoiSearchComponent by wiring providers that end in a PoiSearchPresenter, which
 * inject() places on a PoiSearchActivity. BuilderImpl must receive a CityView and an AppComponent;
 * build() passes them to the private constructor, which calls initialize(). Providers for the
 * shared services look up AppComponent on every request and throw when it returns null.
 * DoubleCheck makes the model and presenter single per component instance, so all activities
 * injected through one component get the same presenter. No object is created until the first
 * inject() asks the presenter provider.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.PoiSearchModel;
import com.cyvitec.cloud_shop.mvp.presenter.PoiSearchPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.PoiSearchActivity;

import app.contract.CityView;
import app.di.model.PoiSearchModelFactory;
import app.di.presenter.PoiSearchPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PoiSearchComponentImpl implements PoiSearchComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<PoiSearchModel> poiSearchModelProvider;

  /**
   * Holds the CityView handed to the builder; it is the view argument of the presenter factory.
   */
  private Provider<CityView> poiSearchView;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoised: set once in initialize(), then the same presenter for every injection through this
   * component.
   */
  private Provider<PoiSearchPresenter> poiSearchPresenterProvider;

  private PoiSearchComponentImpl(AppComponent appComponent, CityView viewParam) {
    initialize(appComponent, viewParam);
  }

  /**
   * The only public entry point; the constructor is private and reached through
   * BuilderImpl.build().
   */
  public static PoiSearchComponent.Builder builder() {
    return new BuilderImpl();
  }

  @Override
  public void inject(PoiSearchActivity activity) {
    injectActivity(activity);
  }

  /**
   * Nothing here calls get(); the method only links providers, so a failing AppComponent method
   * surfaces later during inject().
   */
  private void initialize(final AppComponent appComponent, final CityView viewParam) {
    this.repositoryManagerProvider =
        new Provider<IRepositoryManager>() {
          @Override
          public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.gsonProvider =
        new Provider<Gson>() {
          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.applicationProvider =
        new Provider<Application>() {
          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Takes the repository manager, Gson and Application providers, which must already be
    // assigned. The first get() builds the model, and later calls return it.
    this.poiSearchModelProvider =
        DoubleCheck.provider(
            PoiSearchModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.poiSearchView = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new Provider<RxErrorHandler>() {
          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.imageLoaderProvider =
        new Provider<ImageLoader>() {
          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                appComponent.imageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.appManagerProvider =
        new Provider<AppManager>() {
          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Last in the chain because it consumes every provider above. The raw cast passes the model
    // provider without generic type checking.
    this.poiSearchPresenterProvider =
        DoubleCheck.provider(
            PoiSearchPresenterFactory.create(
                (Provider) poiSearchModelProvider,
                poiSearchView,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Fetches the cached presenter, creating it on the first call, and gives it to
   * CyvitecBaseActivityMembersInjector.injectPresenter for this activity.
   */
  private PoiSearchActivity injectActivity(PoiSearchActivity instance) {
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, poiSearchPresenterProvider.get());
    return instance;
  }

  private static final class BuilderImpl implements PoiSearchComponent.Builder {
    private CityView view;

    private AppComponent appComponent;

    private BuilderImpl() {}

    /**
     * Null fails immediately with NullPointerException, and repeated calls keep only the last
     * component.
     */
    @Override
    public BuilderImpl appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Same rule for the view: null is refused, and the last value wins.
     */
    @Override
    public BuilderImpl view(CityView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PoiSearchComponent build() {
      // Throws IllegalStateException when view() was never called; the next line does the same for
      // appComponent(). Setter order does not matter.
      Preconditions.checkBuilderRequirement(view, CityView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PoiSearchComponentImpl(appComponent, view);
    }
  }
}
