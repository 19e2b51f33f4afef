/*
 * Provides the menu-details screen with a MenuForDetailsPresenter and injects it into
 * MenuForDetailsActivity. A Builder must receive a CookbookView and an AppComponent before build()
 * creates the component; inject(activity) then delivers the presenter. initialize() creates
 * adapters that pull shared services from the AppComponent, passes three of them to
 * MenuForDetailsModelFactory, and passes the model provider, the bound view and four adapters to
 * MenuForDetailsPresenterFactory. Model and presenter providers are DoubleCheck-wrapped, so each
 * object is made once, on demand, per component.
 */
package app.di.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.MenuForDetailsModel;
import com.cyvitec.cloud_shop.mvp.presenter.MenuForDetailsPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.MenuForDetailsActivity;

import app.contract.CookbookView;
import app.di.model.MenuForDetailsModelFactory;
import app.di.presenter.MenuForDetailsPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Callers see it through the MenuForDetailsComponent2 interface, which builder() and build()
 * return.
 */
public final class MenuForDetailsComponent implements MenuForDetailsComponent2 {
    /**
     * Lazily creates one model per component through DoubleCheck; later get() calls return it
     * unchanged.
     */
    public Provider<MenuForDetailsModel> menuForDetailsModel;
    /**
     * Returns the CookbookView bound at construction.
     */
    public Provider<CookbookView> menuForDetailsView;
    /**
     * This and the other AppComponent-backed fields below re-query the AppComponent on every
     * get().
     */
    public Provider<RxErrorHandler> rxErrorHandler;
    public Provider<Application> application;
    public Provider<ImageLoader> imageLoader;
    public Provider<AppManager> appManager;
    /**
     * Single presenter for this component, handed to every injected activity.
     */
    public Provider<MenuForDetailsPresenter> menuForDetailsPresenter;

    public Provider<IRepositoryManager> repositoryManager;
    public Provider<com.google.gson.Gson> gson;

    /**
     * Delegates to initialize(); the Builder's null checks do not run on this path.
     */
    public MenuForDetailsComponent(AppComponent appComponent, CookbookView view) {
        initialize(appComponent,view);
    }

    public static MenuForDetailsComponent2.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MenuForDetailsActivity activity) {
        // The value returned by injectActivity() is discarded.
        injectActivity(activity);
    }

    /**
     * Assignment order is required: the factories capture the provider fields passed to them, so a
     * provider assigned later than its consumer would reach it as null.
     */
    public final void initialize(final AppComponent appComponent, CookbookView view) {
        this.repositoryManager = new MenuForDetailsComponent.RepositoryManagerProvider(appComponent);
        this.gson = new MenuForDetailsComponent.GsonProvider(appComponent);
        this.application = new MenuForDetailsComponent.ApplicationProvider(appComponent);
        // Depends on repositoryManager, gson and application, hence the three lines above.
        this.menuForDetailsModel = DoubleCheck.provider(MenuForDetailsModelFactory.create(repositoryManager,gson,application));
        this.menuForDetailsView = InstanceFactory.create(view);
        this.rxErrorHandler = new MenuForDetailsComponent.RxErrorHandlerProvider(appComponent);
        this.imageLoader = new MenuForDetailsComponent.ImageLoaderProvider(appComponent);
        this.appManager = new MenuForDetailsComponent.AppManagerProvider(appComponent);
        // Must follow every other assignment, as it consumes the model, view, rxErrorHandler,
        // application, imageLoader and appManager providers.
        this.menuForDetailsPresenter = DoubleCheck.provider(MenuForDetailsPresenterFactory.create((Provider) menuForDetailsModel,menuForDetailsView,rxErrorHandler,application,imageLoader,appManager));
    }

    /**
     * get() builds the presenter on the first injection; e.g. a second activity injected through
     * this component receives the same presenter object.
     */
    public final MenuForDetailsActivity injectActivity(MenuForDetailsActivity instance) {
        CyvitecBaseActivityMembersInjector.injectPresenter(instance, menuForDetailsPresenter.get());
        return instance;
    }

    /**
     * Gathers the view and AppComponent; setters can be called in any order and repeat calls
     * overwrite.
     */
    public static final class Builder implements MenuForDetailsComponent2.Builder {
        public CookbookView menuForDetailsView;
        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null AppComponent is rejected here with NullPointerException.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public MenuForDetailsComponent2 build() {
            // Throws IllegalStateException for an unset field, naming CookbookView if the view is
            // missing, otherwise AppComponent.
            Preconditions.checkBuilderRequirement(menuForDetailsView, CookbookView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Every build() yields an independent component, so presenters are not shared across
            // builds.
            return new MenuForDetailsComponent(appComponent, menuForDetailsView);
        }

        @Override
        public Builder view(CookbookView mainView) {
            this.menuForDetailsView = Preconditions.checkNotNull(mainView);
            return this;
        }
    }

    /**
     * Exposes AppComponent.repositoryManager() as a Provider without caching the result.
     */
    public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Fails with NullPointerException and this message if the AppComponent returns null,
            // at the moment get() is called.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for gson(), with the type written out in full because Gson is not
     * imported.
     */
    public static class GsonProvider implements Provider<com.google.gson.Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for application(); both factories receive this provider.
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
     * Same adapter pattern for imageLoader().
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
     * Same adapter pattern for appManager().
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
     * Same adapter pattern for rxErrorHandler().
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
