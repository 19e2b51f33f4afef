/*
 * Wires the objects that an OrderDPayFragment needs and sets its OrderDPayPresenter. The builder
 * gathers an AppComponent and a PayView, build() checks both and constructs the component, and the
 * constructor connects the providers in initialize. Adapter providers forward shared services such
 * as Gson and the Application from the AppComponent. The model and presenter are wrapped in
 * DoubleCheck, so a single component instance creates each at most once. Callers use builder(),
 * both setters, build(), and then inject(fragment).
 */
package app.di.component;

import android.app.Application;

import app.contract.PayView;
import app.di.model.OrderDPayModelFactory;
import app.di.presenter.OrderDPayPresenterFactory;
import app.mvp.inject.BaseStateFragmentInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.OrderDPayModel;
import com.cyvitec.cloud_shop.mvp.presenter.OrderDPayPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.OrderDPayFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderDPayComponent implements OrderDPayFragmentComponent {
    /**
     * This adapter and the following ones read from the AppComponent on each get() and hold no
     * cached value.
     */
    public javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

    public javax.inject.Provider<Gson> gsonProvider;

    public javax.inject.Provider<Application> applicationProvider;

    /**
     * On its first get() this constructs an OrderDPayModel from the repository manager, Gson and
     * Application providers, and returns that same model afterwards.
     */
    public javax.inject.Provider<OrderDPayModel> modelProvider;

    /**
     * Returns the PayView given to the builder unchanged on every get().
     */
    public javax.inject.Provider<PayView> viewFactory;

    public javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

    public javax.inject.Provider<ImageLoader> imageLoaderProvider;

    public javax.inject.Provider<AppManager> appManagerProvider;

    /**
     * It is memoized, so repeated injections through one component share a presenter, while
     * separate components each build their own.
     */
    public javax.inject.Provider<OrderDPayPresenter> presenterProvider;

    /**
     * Wiring happens right away in initialize, but the model and presenter are only created lazily
     * on the first presenterProvider.get().
     */
    public DaggerOrderDPayComponent(AppComponent appComponent, PayView viewParam) {
        initialize(appComponent, viewParam);
    }

    /**
     * Returns an empty builder, and build() succeeds only after appComponent and view have both
     * been set.
     */
    public static OrderDPayFragmentComponent.Builder builder() {
        return new GeneratedBuilder();
    }

    @Override
    public void inject(OrderDPayFragment orderDPayFragment) {
        injectFragment(orderDPayFragment);
    }

    /**
     * The fields are assigned in dependency order because each create call captures the current
     * provider references. If presenterProvider were set before modelProvider or viewFactory, its
     * factory would hold null providers.
     */
    public final void initialize(final AppComponent appComponent, final PayView viewParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck runs OrderDPayModelFactory at most once for this component and locks so that
        // simultaneous first calls receive one shared model.
        this.modelProvider =
                dagger.internal.DoubleCheck.provider(
                        OrderDPayModelFactory.create(
                                this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));

        this.viewFactory = dagger.internal.InstanceFactory.create(viewParam);

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

        this.appManagerProvider = new AppManagerProvider(appComponent);

        // modelProvider is passed as a raw Provider. The arguments follow the factory's order:
        // model, view, error handler, Application, image loader, app manager.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        OrderDPayPresenterFactory.create(
                                (javax.inject.Provider) this.modelProvider,
                                this.viewFactory,
                                this.rxErrorHandlerProvider,
                                this.applicationProvider,
                                this.imageLoaderProvider,
                                this.appManagerProvider));
    }

    /**
     * The first get() here creates the model and then the presenter. BaseStateFragmentInjector
     * receives the fragment and the presenter, and the fragment is returned.
     */
    public final OrderDPayFragment injectFragment(OrderDPayFragment instance) {
        BaseStateFragmentInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Stores the two inputs between setter calls. Setting one again overwrites it, and each setter
     * returns this builder so calls can chain.
     */
    public static final class GeneratedBuilder implements OrderDPayFragmentComponent.Builder {
        public AppComponent appComponent;

        public PayView viewParam;

        public GeneratedBuilder() {}

        @Override
        public OrderDPayFragmentComponent build() {
            // Fields stay null until their setters run. Each is passed with its type to Preconditions.checkBuilderRequirement
            // before the component is constructed.
            dagger.internal.Preconditions.checkBuilderRequirement(viewParam, PayView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerOrderDPayComponent(appComponent, viewParam);
        }

        @Override
        public GeneratedBuilder appComponent(AppComponent appComponent) {
            // A null AppComponent is rejected right here by checkNotNull with a
            // NullPointerException.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public GeneratedBuilder view(PayView view) {
            this.viewParam = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Forwards get() to appComponent.appManager() on each call, so any change in what the
     * AppComponent returns is seen by later calls.
     */
    public static class AppManagerProvider implements javax.inject.Provider<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // A null result from the AppComponent becomes a NullPointerException with the message
            // shown, rather than a null dependency.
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
     * The model and presenter factories share this provider, so both get the AppComponent's
     * Application.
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
     * Only the model factory receives this adapter; the presenter factory is not given a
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
