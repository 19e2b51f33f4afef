/*
 * Builds and holds the dependency graph that gives a CreateOrderActivity its CreateOrderPresenter.
 * A caller sets an AppComponent and an OrderCreateView on the builder, and build() constructs the
 * component, whose constructor wires all nine providers in initialize. App-wide services reach the
 * graph through small adapter providers that forward to the AppComponent. The model and presenter
 * are memoized with DoubleCheck, so one component creates at most one of each. The required order
 * is builder(), then both setters in any order, then build(), then inject(activity).
 */
package app.di.component;

import android.app.Application;

import app.contract.OrderCreateView;
import app.di.model.CreateOrderModelFactory;
import app.di.presenter.CreateOrderPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CreateOrderModel;
import com.cyvitec.cloud_shop.mvp.presenter.CreateOrderPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CreateOrderActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCreateOrderComponent implements CreateOrderComponent {
    /**
     * The adapter providers keep no instance of their own and ask the AppComponent again on every
     * get().
     */
    public javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

    public javax.inject.Provider<Gson> gsonProvider;

    public javax.inject.Provider<Application> applicationProvider;

    /**
     * On its first get() this builds the CreateOrderModel from the repository manager, Gson and
     * Application providers, and later calls return that same object.
     */
    public javax.inject.Provider<CreateOrderModel> modelProvider;

    /**
     * Wraps the view handed to the builder, so get() returns that exact OrderCreateView each time.
     */
    public javax.inject.Provider<OrderCreateView> viewFactory;

    public javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

    public javax.inject.Provider<ImageLoader> imageLoaderProvider;

    public javax.inject.Provider<AppManager> appManagerProvider;

    /**
     * If inject runs twice on one component, both calls get the same presenter; a freshly built
     * component yields a new one.
     */
    public javax.inject.Provider<CreateOrderPresenter> presenterProvider;

    /**
     * Because initialize runs here, every provider exists once the constructor returns. No model
     * or presenter is created until presenterProvider.get() is first called.
     */
    public DaggerCreateOrderComponent(
            AppComponent appComponent, OrderCreateView viewParam) {
        initialize(appComponent, viewParam);
    }

    public static CreateOrderComponent.Builder builder() {
        return new GeneratedBuilder();
    }

    /**
     * Delegates to injectActivity and ignores the activity it returns.
     */
    @Override
    public void inject(CreateOrderActivity createOrderActivity) {
        injectActivity(createOrderActivity);
    }

    /**
     * The assignment order matters because each factory captures the provider fields as they stand
     * when create is called. The AppComponent adapters must come before modelProvider, and
     * modelProvider and viewFactory before presenterProvider, or a factory would receive a null
     * provider.
     */
    public final void initialize(
            final AppComponent appComponent, final OrderCreateView viewParam) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck.provider lets the wrapped factory run at most once for this component, and
        // it locks so that concurrent first calls still share one result.
        this.modelProvider =
                dagger.internal.DoubleCheck.provider(
                        CreateOrderModelFactory.create(
                                this.repositoryManagerProvider,
                                this.gsonProvider,
                                this.applicationProvider));
        this.viewFactory = dagger.internal.InstanceFactory.create(viewParam);

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);

        // The raw Provider cast drops the generic type of modelProvider. The other arguments keep
        // their types and go in the order the factory takes them: view, error handler,
        // Application, image loader, app manager.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        CreateOrderPresenterFactory.create(
                                        (javax.inject.Provider) modelProvider,
                                        viewFactory,
                                        rxErrorHandlerProvider,
                                        applicationProvider,
                                        imageLoaderProvider,
                                        appManagerProvider));
    }

    /**
     * The first call to presenterProvider.get() builds the model and then the presenter. The
     * presenter goes to CyvitecBaseActivityMembersInjector with the activity, which is returned
     * for chaining.
     */
    public final CreateOrderActivity injectActivity(CreateOrderActivity instance) {
        CyvitecBaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Holds the two inputs between calls. Each setter returns the builder itself, so calls can be
     * chained, and a repeated setter keeps only its last value.
     */
    public static final class GeneratedBuilder implements Builder {
        public AppComponent appComponent;

        public OrderCreateView viewParam;

        public GeneratedBuilder() {}

        @Override
        public CreateOrderComponent build() {
            // Both fields are null until component and view are called. Each is passed with its
            // type to Preconditions.checkBuilderRequirement before construction.
            dagger.internal.Preconditions.checkBuilderRequirement(viewParam, OrderCreateView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerCreateOrderComponent(
                    appComponent, viewParam);
        }

        /**
         * checkNotNull throws NullPointerException on a null argument, so a null AppComponent
         * fails here rather than at build().
         */
        @Override
        public GeneratedBuilder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public GeneratedBuilder view(OrderCreateView view) {
            this.viewParam = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Like the adapters below, this one forwards get() to a single AppComponent provision method
     * and caches nothing.
     */
    public static class AppManagerProvider implements javax.inject.Provider<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // If the AppComponent returns null, this throws NullPointerException with the message
            // shown instead of passing null on to the presenter.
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
     * The model factory and the presenter factory both use this adapter, so both receive whatever
     * Application the AppComponent returns.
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
     * Only the model factory uses this adapter; the presenter factory takes no repository manager.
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
