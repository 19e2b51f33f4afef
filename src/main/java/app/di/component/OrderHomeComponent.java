/*
 * Connects an OrderHomeActivity to a single OrderHomeModel and OrderHomePresenter. builder() hands
 * out a Builder that takes the CartView and the AppComponent, and build passes them to the
 * constructor, which calls initialize. initialize turns each AppComponent accessor into a provider
 * object and feeds those providers into the model and presenter factories. The objects themselves
 * appear only when inject reaches injectActivity. That method asks for the presenter, which first
 * builds the model, and both remain cached for as long as this component lives.
 */
package app.di.component;

import android.app.Application;

import app.contract.CartView;
import app.di.model.OrderHomeModelFactory;
import app.di.presenter.OrderHomePresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.OrderHomeModel;
import com.cyvitec.cloud_shop.mvp.presenter.OrderHomePresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderHomeActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderHomeComponent implements OrderHomeComponent2 {
    /**
     * Set in initialize to a DoubleCheck wrapper: the first get creates the model, every later get
     * returns it, and the presenter factory reaches it through this field.
     */
    public javax.inject.Provider<OrderHomeModel> orderHomeModel;
    /**
     * The CartView given to the builder, wrapped so each get yields that same object.
     */
    public javax.inject.Provider<CartView> contract;
    public javax.inject.Provider<RxErrorHandler> rxErrorHandler;
    public javax.inject.Provider<ImageLoader> imageLoader;
    public javax.inject.Provider<AppManager> appManager;
    /**
     * Cached like orderHomeModel, so a component instance only ever hands out one presenter.
     */
    public javax.inject.Provider<OrderHomePresenter> orderHomePresenter;
    /**
     * Together with gson and application, this provider is an input to the model factory and has
     * to be assigned before that factory is made.
     */
    public javax.inject.Provider<IRepositoryManager> repositoryManager;
    public javax.inject.Provider<Gson> gson;
    public javax.inject.Provider<Application> application;

    /**
     * initialize runs straight away so no provider field is null by the time inject is called;
     * constructing directly bypasses the builder's checks.
     */
    public OrderHomeComponent(AppComponent appComponent, CartView contract1) {
        initialize(appComponent, contract1);
    }

    /**
     * A new Builder per call, so separate callers never share builder state.
     */
    public static OrderHomeComponent2.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OrderHomeActivity homeActivity) {
        injectActivity(homeActivity);
    }

    /**
     * Stores both inputs until build; a field stays null until its setter is called.
     */
    public static final class Builder implements OrderHomeComponent2.Builder {
        public AppComponent appComponent;
        public CartView contract;

        public Builder() {
        }

        /**
         * Both setters must have been called first. Each value is passed to Preconditions.checkBuilderRequirement together
         * with its class before the component is built.
         */
        @Override
        public OrderHomeComponent2 build() {
            // If either value was never set, checkBuilderRequirement throws IllegalStateException
            // naming its class; the view is checked first.
            dagger.internal.Preconditions.checkBuilderRequirement(contract, CartView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new OrderHomeComponent(appComponent, contract);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument makes checkNotNull throw NullPointerException here, before build is
            // ever reached.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(CartView contract) {
            this.contract = dagger.internal.Preconditions.checkNotNull(contract);
            return this;
        }
    }

    /**
     * Each provider keeps only the appComponent reference and asks it again on every get call. The
     * result goes through Preconditions.checkNotNull with the non-null message, so what it returns always reflects
     * appComponent at call time.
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
     * Works like GsonProvider, but calls repositoryManager() on every get.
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
     * Works like GsonProvider; rxErrorHandler() is called anew on every get.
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
     * Works like GsonProvider, delegating to imageLoader().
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
     * Works like GsonProvider, delegating to appManager().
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
     * Works like GsonProvider, delegating to application(); both factories receive this provider.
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
     * The sequence is required: factories capture the provider fields as they stand when create is
     * called, so every input must be assigned before the factory that uses it.
     */
    public final void initialize(AppComponent appComponent, CartView aContract) {
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        this.gson = new GsonProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        // The DoubleCheck wrapper builds one OrderHomeModel on the first get from the repository
        // manager, Gson and Application providers and returns it afterwards.
        this.orderHomeModel = dagger.internal.DoubleCheck.provider(OrderHomeModelFactory.create(repositoryManager, gson, application));
        // Turns the builder's CartView into a provider so the presenter factory can take it like
        // its other inputs.
        this.contract = dagger.internal.InstanceFactory.create(aContract);
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        // Comes last because it depends on the cached model, the view and the four AppComponent
        // providers; the presenter it yields is cached as well.
        this.orderHomePresenter = dagger.internal.DoubleCheck.provider(OrderHomePresenterFactory.create((javax.inject.Provider) orderHomeModel, contract, rxErrorHandler, application, imageLoader, appManager));
    }

    /**
     * The first call creates model and presenter; any later call, with the same or another
     * activity, gets the existing presenter.
     */
    public final OrderHomeActivity injectActivity(OrderHomeActivity activity) {
        CyvitecBaseActivityMembersInjector.injectPresenter(activity, orderHomePresenter.get());
        return activity;
    }
}
