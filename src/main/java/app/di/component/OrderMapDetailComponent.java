/*
 * Supplies an OrderMapDetailActivity with one shared OrderMapDetailModel and
 * OrderMapDetailPresenter. Callers get a Builder from builder(), give it the OrderDetailView2 and
 * the AppComponent, and call build, which constructs the component and so runs initialize.
 * initialize wraps every AppComponent accessor in its own provider class and links those providers
 * to the model and presenter factories. Creation is deferred until inject calls injectActivity.
 * There the presenter's get first builds the model, and both instances are then reused for the
 * life of this component.
 */
package app.di.component;

import android.app.Application;

import app.contract.OrderDetailView2;
import app.di.model.OrderMapDetailModelFactory;
import app.di.presenter.OrderMapDetailPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.OrderMapDetailModel;
import com.cyvitec.cloud_shop.mvp.presenter.OrderMapDetailPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderMapDetailActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderMapDetailComponent implements OrderMapDetailComponent2 {
    /**
     * initialize stores a DoubleCheck wrapper here, so only the first get builds the model and
     * later gets, including the presenter factory's, receive the same instance.
     */
    public javax.inject.Provider<OrderMapDetailModel> orderMapDetailModel;
    /**
     * The OrderDetailView2 passed to the builder, exposed as a provider that always returns it.
     */
    public javax.inject.Provider<OrderDetailView2> contract;
    public javax.inject.Provider<RxErrorHandler> rxErrorHandler;
    public javax.inject.Provider<ImageLoader> imageLoader;
    public javax.inject.Provider<AppManager> appManager;
    /**
     * Cached like orderMapDetailModel, which means one presenter per component instance.
     */
    public javax.inject.Provider<OrderMapDetailPresenter> orderMapDetailPresenter;
    /**
     * One of the three inputs to the model factory, so it must exist before that factory is
     * created in initialize.
     */
    public javax.inject.Provider<IRepositoryManager> repositoryManager;
    public javax.inject.Provider<Gson> gson;
    public javax.inject.Provider<Application> application;

    /**
     * Calls initialize immediately so all providers exist before inject; bypassing the builder
     * also bypasses its null and presence checks.
     */
    public OrderMapDetailComponent(AppComponent appComponent, OrderDetailView2 contract1) {
        initialize(appComponent, contract1);
    }

    /**
     * Returns a separate Builder each time.
     */
    public static OrderMapDetailComponent2.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OrderMapDetailActivity orderMapDetailActivity) {
        injectActivity(orderMapDetailActivity);
    }

    /**
     * Holds the two inputs until build; each is null until its setter runs.
     */
    public static final class Builder implements OrderMapDetailComponent2.Builder {
        public AppComponent appComponent;
        public OrderDetailView2 contract;

        public Builder() {
        }

        /**
         * Both contract and appComponent must be set before building. Each is passed to Preconditions.checkBuilderRequirement
         * with its class before construction.
         */
        @Override
        public OrderMapDetailComponent2 build() {
            // A value never supplied makes checkBuilderRequirement throw IllegalStateException
            // with its class name; the view is tested before the AppComponent.
            dagger.internal.Preconditions.checkBuilderRequirement(contract, OrderDetailView2.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new OrderMapDetailComponent(appComponent, contract);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails immediately with NullPointerException from checkNotNull,
            // rather than during build.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(OrderDetailView2 contract) {
            this.contract = dagger.internal.Preconditions.checkNotNull(contract);
            return this;
        }
    }

    /**
     * Each provider keeps only the appComponent reference and queries it again on every get call.
     * The value passes through Preconditions.checkNotNull with the non-null message, so it tracks appComponent at
     * call time.
     */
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
     * Follows GsonProvider, calling repositoryManager() each time get runs.
     */
    public static class RepositoryManagerProvider implements javax.inject.Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Follows GsonProvider; the error handler is looked up on every get, not kept.
     */
    public static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Follows GsonProvider, for imageLoader().
     */
    public static class ImageLoaderProvider implements javax.inject.Provider<ImageLoader> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Follows GsonProvider, for appManager().
     */
    public static class AppManagerProvider implements javax.inject.Provider<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Follows GsonProvider, for application(); it is passed to both factories.
     */
    public static class ApplicationProvider implements javax.inject.Provider<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Keep this order: factory create calls take the provider fields as they are at that moment,
     * so a provider assigned after the factory that needs it would reach that factory as null.
     */
    public final void initialize(AppComponent appComponent, OrderDetailView2 aContract) {
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        this.gson = new GsonProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        // On the first get, DoubleCheck builds the OrderMapDetailModel from the repository
        // manager, Gson and Application providers; subsequent gets return that model.
        this.orderMapDetailModel = dagger.internal.DoubleCheck.provider(OrderMapDetailModelFactory.create(repositoryManager, gson, application));
        // Exposes the builder's view as a provider for the presenter factory.
        this.contract = dagger.internal.InstanceFactory.create(aContract);
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        // Needs the cached model, the view and the four AppComponent providers, so it is built
        // last, and DoubleCheck keeps the single presenter it produces.
        this.orderMapDetailPresenter = dagger.internal.DoubleCheck.provider(OrderMapDetailPresenterFactory.create((javax.inject.Provider) orderMapDetailModel, contract, rxErrorHandler, application, imageLoader, appManager));
    }

    /**
     * The first call triggers model and presenter creation; each later call receives that same
     * presenter, whichever activity is passed.
     */
    public final OrderMapDetailActivity injectActivity(OrderMapDetailActivity activity) {
        CyvitecBaseActivityMembersInjector.injectPresenter(activity, orderMapDetailPresenter.get());
        return activity;
    }
}
