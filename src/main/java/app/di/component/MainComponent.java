/*
 * Assembles the main screen's dependencies and gives MainActivity its MainPresenter. The call
 * sequence is builder(), view() and appComponent() in either order, build(), then
 * inject(activity). initialize() chains providers: adapters over the AppComponent supply
 * MainModelFactory, and the resulting model provider, the bound VersionView and the same adapters
 * supply MainPresenterFactory. DoubleCheck makes the model and the presenter one instance each per
 * component, created lazily on the first get().
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.MainModel;
import com.cyvitec.cloud_shop.mvp.presenter.MainPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;

import app.contract.VersionView;
import app.di.model.MainModelFactory;
import app.di.presenter.MainPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 主页面 Component
 */

public final class MainComponent implements MainComponent2 {
    /**
     * DoubleCheck-wrapped, so MainModelFactory is asked for a model once per component and the
     * result is reused.
     */
    public Provider<MainModel> mainModel;
    /**
     * Always yields the VersionView passed to the constructor.
     */
    public Provider<VersionView> mainView;
    /**
     * Like application, imageLoader, appManager, repositoryManager and gson, this forwards each
     * get() to the AppComponent with no caching.
     */
    public Provider<RxErrorHandler> rxErrorHandler;
    public Provider<Application> application;
    public Provider<ImageLoader> imageLoader;
    public Provider<AppManager> appManager;
    /**
     * Shared by every MainActivity injected through this component.
     */
    public Provider<MainPresenter> mainPresenter;
    public Provider<IRepositoryManager> repositoryManager;
    public Provider<Gson> gson;

    /**
     * No null checks here; those live in Builder, which this public constructor bypasses.
     */
    public MainComponent(AppComponent appComponent, VersionView view) {
        initialize(appComponent,view);
    }

    public static MainComponent2.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MainActivity activity) {
        // Only the side effect matters; the returned activity is ignored.
        injectActivity(activity);
    }

    /**
     * Order matters because factories are handed the fields' current values: the three adapters
     * must exist before the model factory, and everything before the presenter factory.
     */
    public final void initialize(final AppComponent appComponent, VersionView view) {
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        this.gson = new GsonProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        this.mainModel = DoubleCheck.provider(MainModelFactory.create(repositoryManager,gson,application));
        this.mainView = InstanceFactory.create(view);
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        // Built last; it depends on the model, the view and four of the AppComponent adapters.
        this.mainPresenter = DoubleCheck.provider(MainPresenterFactory.create((Provider) mainModel,mainView,rxErrorHandler,application,imageLoader,appManager));
    }

    /**
     * The first call triggers creation of the presenter; a second activity injected by the same
     * component receives that identical presenter.
     */
    public final MainActivity injectActivity(MainActivity instance) {
        CyvitecBaseActivityMembersInjector.injectPresenter(instance, mainPresenter.get());
        return instance;
    }

    /**
     * Holds the two required inputs until build(); either setter may come first.
     */
    public static final class Builder implements MainComponent2.Builder {
        public VersionView mainView;
        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the first unset type, VersionView before
         * AppComponent, so an incomplete builder never yields a component.
         */
        @Override
        public MainComponent2 build() {
            Preconditions.checkBuilderRequirement(mainView, VersionView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // A fresh component per build(), each with its own singleton model and presenter.
            return new MainComponent(appComponent, mainView);
        }

        @Override
        public Builder view(VersionView mainView) {
            // Rejects null immediately with NullPointerException.
            this.mainView = Preconditions.checkNotNull(mainView);
            return this;
        }
    }

    /**
     * Wraps AppComponent.repositoryManager(); the AppComponent is consulted on each get().
     */
    public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Turns a null result into a NullPointerException carrying this message at get() time.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same wrapper pattern, over gson().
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
     * Same wrapper pattern, over application(); used by both factories.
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
     * Same wrapper pattern, over imageLoader().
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
     * Same wrapper pattern, over appManager().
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
     * Same wrapper pattern, over rxErrorHandler().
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
