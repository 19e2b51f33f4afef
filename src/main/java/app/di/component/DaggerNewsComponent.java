/*
 * Wires the object graph for the news activity. The Builder receives the parent AppComponent and a
 * NewsOrderView, initialize converts them into providers, and inject sets the activity's presenter
 * through CyvitecBaseActivityMembersInjector. The news model and presenter are memoized per
 * component instance, while AppComponent services are fetched again on every request. build has to
 * come first, and all activities injected through one component share one presenter.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.NewsModel;
import com.cyvitec.cloud_shop.mvp.presenter.NewsPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.NewsActivity;

import app.contract.NewsOrderView;
import app.di.model.NewsModelFactory;
import app.di.presenter.NewsPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Covers the unchecked raw Provider cast used when creating the presenter factory.
 */
@SuppressWarnings("unchecked")
public final class DaggerNewsComponent implements NewsComponent {
  /**
   * All provider fields are filled once during construction and not reassigned afterwards.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<NewsModel> newsModelProvider;

  public Provider<NewsOrderView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<NewsPresenter> presenterProvider;

  /**
   * The Builder guarantees both arguments are non-null; this constructor relies on that and checks
   * nothing itself.
   */
  public DaggerNewsComponent(AppComponent appComponentParam, NewsOrderView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static NewsComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final NewsOrderView viewParam) {

    // Must precede the model factory below, which captures these provider references at creation
    // time; reordering would pass nulls.
    this.repositoryManagerProvider = new RepositoryManagerFactory(appComponentParam);
    this.gsonProvider = new GsonFactory(appComponentParam);
    this.applicationProvider = new ApplicationFactory(appComponentParam);
    // DoubleCheck makes the model a per-component singleton: created on first get(), then reused.
    this.newsModelProvider =
        DoubleCheck.provider(
            NewsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Every get() returns the NewsOrderView given to the builder.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderFactory(appComponentParam);
    this.appManagerProvider = new AppManagerFactory(appComponentParam);
    // Memoized presenter built from the memoized news model, the view and the AppComponent-backed
    // providers; the raw cast adapts the model provider's generic type to the factory parameter.
    this.presenterProvider =
        DoubleCheck.provider(
            NewsPresenterFactory.create(
                (Provider) newsModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(NewsActivity newsActivity) {
    injectNewsActivity(newsActivity);
  }

  public final NewsActivity injectNewsActivity(NewsActivity instance) {
    // Creates the presenter on the first call and reuses it afterwards, so two NewsActivity
    // instances injected by one component share a presenter.
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Re-queries the parent on each get(), with no caching, and throws a NullPointerException with
   * the message shown if it returns null. The remaining factory classes below are identical apart
   * from the service they fetch.
   */
  public static class AppManagerFactory implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderFactory implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public ImageLoaderFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RxErrorHandlerFactory implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the model and presenter factories, so both receive the same provider object.
   */
  public static class ApplicationFactory implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonFactory implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RepositoryManagerFactory implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Stores the AppComponent and view until build. Each setter rejects null, returns this, and
   * overwrites any earlier value.
   */
  public static final class Builder implements NewsComponent.Builder {
    public AppComponent appComponent;

    public NewsOrderView view;

    public Builder() {
    }

    @Override
    public NewsComponent build() {
      // The view is validated before the AppComponent, so with both unset the
      // IllegalStateException names NewsOrderView.
      Preconditions.checkBuilderRequirement(view, NewsOrderView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNewsComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public Builder view(NewsOrderView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
