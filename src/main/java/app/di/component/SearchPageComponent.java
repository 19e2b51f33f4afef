/*
 * Supplies the search page's SearchPagePresenter to SearchPageActivity. After builder() receives a
 * SearchView and an AppComponent, build() creates the component and inject(activity) hands over
 * the presenter. initialize() builds adapters over the AppComponent, feeds three of them to
 * SearchPageModelFactory, then gives the model provider, the bound view and four adapters to
 * SearchPagePresenterFactory. Because both model and presenter are DoubleCheck-wrapped, each is
 * created on first use and reused for this component's lifetime.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.SearchPageModel;
import com.cyvitec.cloud_shop.mvp.presenter.SearchPagePresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.SearchPageActivity;

import app.contract.SearchView;
import app.di.model.SearchPageModelFactory;
import app.di.presenter.SearchPagePresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Returned to callers as SearchPageComponent2 by builder() and build().
 */
public final class SearchPageComponent implements SearchPageComponent2 {
    /**
     * DoubleCheck keeps the first model created by SearchPageModelFactory and returns it on every
     * later get().
     */
    public Provider<SearchPageModel> searchPageModel;
    /**
     * Gives back the SearchView supplied at construction each time.
     */
    public Provider<SearchView> searchPageView;
    /**
     * This field and the other AppComponent adapters below fetch a fresh value from the
     * AppComponent on each get().
     */
    public Provider<RxErrorHandler> rxErrorHandler;
    public Provider<Application> application;
    public Provider<ImageLoader> imageLoader;
    public Provider<AppManager> appManager;
    /**
     * Held once per component and shared by all activities it injects.
     */
    public Provider<SearchPagePresenter> searchPagePresenter;
    public Provider<IRepositoryManager> repositoryManager;
    public Provider<Gson> gson;

    /**
     * Runs initialize() only; constructing directly bypasses the Builder's null checks.
     */
    public SearchPageComponent(AppComponent appComponent, SearchView view) {
        initialize(appComponent,view);
    }

    public static SearchPageComponent2.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SearchPageActivity activity) {
        // The activity returned by injectActivity() is not used.
        injectActivity(activity);
    }

    /**
     * The factories capture the provider fields as they stand at the call, so the adapters must be
     * assigned before the model factory and all providers before the presenter factory.
     */
    public final void initialize(final AppComponent appComponent, SearchView view) {
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        this.gson = new GsonProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        this.searchPageModel = DoubleCheck.provider(SearchPageModelFactory.create(repositoryManager,gson,application));
        this.searchPageView = InstanceFactory.create(view);
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        // Last step, since it needs the model, view and four AppComponent adapters already in
        // place.
        this.searchPagePresenter = DoubleCheck.provider(SearchPagePresenterFactory.create((Provider) searchPageModel,searchPageView,rxErrorHandler,application,imageLoader,appManager));
    }

    /**
     * The first injection creates the presenter; e.g. two activities injected through one
     * component end up with the identical presenter.
     */
    public final SearchPageActivity injectActivity(SearchPageActivity instance) {
        CyvitecBaseActivityMembersInjector.injectPresenter(instance, searchPagePresenter.get());
        return instance;
    }

    /**
     * Stores the two required inputs; call order is free and later calls replace earlier values.
     */
    public static final class Builder implements SearchPageComponent2.Builder {
        public SearchView searchPageView;
        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Null throws NullPointerException immediately.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SearchPageComponent2 build() {
            // Throws IllegalStateException naming the first missing type, SearchView ahead of
            // AppComponent.
            Preconditions.checkBuilderRequirement(searchPageView, SearchView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build() creates a separate component with its own presenter.
            return new SearchPageComponent(appComponent, searchPageView);
        }

        @Override
        public Builder view(SearchView mainView) {
            this.searchPageView = Preconditions.checkNotNull(mainView);
            return this;
        }
    }

    /**
     * Turns AppComponent.repositoryManager() into a Provider, queried again on every get().
     */
    public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null result raises NullPointerException with this message when get() runs.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, over gson().
     */
    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, over application(); shared by both factories.
     */
    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, over imageLoader().
     */
    public static class ImageLoaderProvider implements Provider<ImageLoader> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, over appManager().
     */
    public static class AppManagerProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, over rxErrorHandler().
     */
    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
