/*
 * Assembles the object graph that puts a ShopOrderListPresenter into a ShopOrderListActivity. The
 * builder collects an AppComponent and a PayResultView, build() validates both, and the
 * constructor links the providers in initialize. Shared services come from the AppComponent
 * through adapter providers that forward each request. The model and presenter are memoized with
 * DoubleCheck, so one component instance makes at most one of each. Callers use builder(), set
 * both values, call build(), and finally call inject(activity).
 */
package app.di.component;

import android.app.Application;

import app.contract.PayResultView;
import app.di.model.ShopOrderListModelFactory;
import app.di.presenter.ShopOrderListPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.ShopOrderListModel;
import com.cyvitec.cloud_shop.mvp.presenter.ShopOrderListPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.ShopOrderListActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerShopOrderListComponent implements ShopOrderListComponent {
    /**
     * This adapter and the others like it hold only the AppComponent, and they query it anew on
     * every get().
     */
    public javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

    public javax.inject.Provider<Gson> gsonProvider;

    public javax.inject.Provider<Application> applicationProvider;

    /**
     * The model is created on the first get() from the repository manager, Gson and Application
     * providers, and that instance is reused afterwards.
     */
    public javax.inject.Provider<ShopOrderListModel> modelProvider;

    /**
     * Holds the builder's PayResultView and hands back that same object every time.
     */
    public javax.inject.Provider<PayResultView> viewFactory;

    public javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

    public javax.inject.Provider<ImageLoader> imageLoaderProvider;

    public javax.inject.Provider<AppManager> appManagerProvider;

    /**
     * Because it is memoized, injecting twice through this component gives the same presenter,
     * while a second component builds another.
     */
    public javax.inject.Provider<ShopOrderListPresenter> presenterProvider;

    /**
     * The constructor fills every field through initialize, but nothing behind the DoubleCheck
     * wrappers is built until the presenter is first requested.
     */
    public DaggerShopOrderListComponent(
            AppComponent appComponent, PayResultView viewParam) {
        initialize(appComponent, viewParam);
    }

    /**
     * Starts creation with a builder that has neither input set.
     */
    public static Builder builder() {
        return new GeneratedBuilder();
    }

    /**
     * Calls injectActivity and ignores the returned activity.
     */
    @Override
    public void inject(ShopOrderListActivity shopOrderListActivity) {
        injectActivity(shopOrderListActivity);
    }

    /**
     * Order matters because each factory's create receives the provider fields as they stand at
     * that moment. The adapters come first, then the model and view, and the presenter last;
     * reordering them would give a factory null providers.
     */
    public final void initialize(
            final AppComponent appComponent, final PayResultView viewParam) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Wrapping the factory in DoubleCheck.provider means it runs at most once here, and the
        // locking lets threads racing on the first get() share one model.
        this.modelProvider =
                dagger.internal.DoubleCheck.provider(
                        ShopOrderListModelFactory.create(
                                this.repositoryManagerProvider,
                                this.gsonProvider,
                                this.applicationProvider));
        this.viewFactory = dagger.internal.InstanceFactory.create(viewParam);

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

        this.appManagerProvider = new AppManagerProvider(appComponent);

        // The cast turns modelProvider into a raw Provider for the factory. The arguments are
        // model, view, error handler, Application, image loader and app manager, in that order.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        ShopOrderListPresenterFactory
                                .create(
                                        (javax.inject.Provider) modelProvider,
                                        viewFactory,
                                        rxErrorHandlerProvider,
                                        applicationProvider,
                                        imageLoaderProvider,
                                        appManagerProvider));
    }

    /**
     * This first presenterProvider.get() triggers creation of the model and presenter.
     * CyvitecBaseActivityMembersInjector receives the activity together with the presenter, and
     * the activity is returned.
     */
    public final ShopOrderListActivity injectActivity(ShopOrderListActivity instance) {
        CyvitecBaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Keeps the two inputs until build(). Setters return the builder for chaining, and a repeated
     * call replaces the earlier value.
     */
    public static final class GeneratedBuilder implements Builder {
        public AppComponent appComponent;

        public PayResultView viewParam;

        public GeneratedBuilder() {}

        @Override
        public ShopOrderListComponent build() {
            // Both fields stay null until their setters run. Each is passed with its type to
            // Preconditions.checkBuilderRequirement before the component is created.
            dagger.internal.Preconditions.checkBuilderRequirement(viewParam, PayResultView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Once both checks pass, the new component is fully wired on return.
            return new DaggerShopOrderListComponent(
                    appComponent, viewParam);
        }

        /**
         * checkNotNull throws NullPointerException at once if the AppComponent is null.
         */
        @Override
        public GeneratedBuilder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A null PayResultView is rejected here in the same way, before build() is ever reached.
         */
        @Override
        public GeneratedBuilder view(PayResultView view) {
            this.viewParam = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Each get() calls appComponent.appManager() again; this adapter keeps no result.
     */
    public static class AppManagerProvider implements javax.inject.Provider<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // A null from the AppComponent surfaces as a NullPointerException with this message
            // instead of reaching the presenter.
            return dagger.internal.Preconditions
                    .checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements javax.inject.Provider<ImageLoader> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return dagger.internal.Preconditions
                    .checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions
                    .checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This one provider feeds both the model and the presenter factory, so both see the same
     * Application source.
     */
    public static class ApplicationProvider implements javax.inject.Provider<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return dagger.internal.Preconditions
                    .checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements javax.inject.Provider<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only the model factory consumes this adapter; the presenter factory is not passed a
     * repository manager.
     */
    public static class RepositoryManagerProvider implements javax.inject.Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return dagger.internal.Preconditions
                    .checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
