/*
 * Wires one DeregisterActivity to a cached DeregisterModel and DeregisterPresenter. A caller takes
 * a Builder from builder(), sets the MessageView2 and the AppComponent, and calls build. The
 * constructor then runs initialize, which wraps each AppComponent accessor in a small provider
 * class and chains those providers into the model and presenter factories. Nothing concrete is
 * created until inject reaches injectActivity. There the presenter's get builds the model first
 * and then the presenter, and both stay cached for the life of this component.
 */
package app.di.component;

import android.app.Application;

import app.contract.MessageView2;
import app.di.model.DeregisterModelFactory;
import app.di.presenter.DeregisterPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.DeregisterModel;
import com.cyvitec.cloud_shop.mvp.presenter.DeregisterPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.DeregisterActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeregisterComponent implements DeregisterComponent2 {
    /**
     * Assigned in initialize as a DoubleCheck wrapper, so the first get creates the model and
     * every later get returns that same object; the presenter factory reads it through this field.
     */
    public javax.inject.Provider<DeregisterModel> deregisterModel;
    /**
     * Holds the view handed to the builder, wrapped so each get returns that one object.
     */
    public javax.inject.Provider<MessageView2> contract;
    public javax.inject.Provider<RxErrorHandler> rxErrorHandler;
    public javax.inject.Provider<ImageLoader> imageLoader;
    public javax.inject.Provider<AppManager> appManager;
    /**
     * Cached the same way as deregisterModel, giving one presenter per component instance no
     * matter how often inject runs.
     */
    public javax.inject.Provider<DeregisterPresenter> deregisterPresenter;
    /**
     * These three pass-through providers feed the model factory and must be assigned before it is
     * created in initialize.
     */
    public javax.inject.Provider<IRepositoryManager> repositoryManager;
    public javax.inject.Provider<Gson> gson;
    public javax.inject.Provider<Application> application;

    /**
     * Runs initialize at once, so every provider field is set before inject can be called; calling
     * this constructor directly skips the builder's null and presence checks.
     */
    public DeregisterComponent(AppComponent appComponent, MessageView2 contract1) {
        initialize(appComponent, contract1);
    }

    /**
     * Each call returns a fresh Builder, so builders never share state.
     */
    public static DeregisterComponent2.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(DeregisterActivity deregisterActivity) {
        injectActivity(deregisterActivity);
    }

    /**
     * Keeps the two inputs until build; each field stays null until its setter runs.
     */
    public static final class Builder implements DeregisterComponent2.Builder {
        public AppComponent appComponent;
        public MessageView2 contract;

        public Builder() {
        }

        /**
         * Both setters must have been called first. Each value is passed to Preconditions.checkBuilderRequirement with its
         * class before the component is constructed.
         */
        @Override
        public DeregisterComponent2 build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when a value
            // was never set, and the view is checked before the AppComponent.
            dagger.internal.Preconditions.checkBuilderRequirement(contract, MessageView2.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DeregisterComponent(appComponent, contract);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException on a null argument, so a null value fails
            // here rather than later in build.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(MessageView2 contract) {
            this.contract = dagger.internal.Preconditions.checkNotNull(contract);
            return this;
        }
    }

    /**
     * Each provider keeps only the appComponent reference and asks it again on every get call. The
     * result goes through Preconditions.checkNotNull with the non-null message, so it always reflects appComponent
     * at call time.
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
     * Same pattern as GsonProvider, reading repositoryManager() anew on each get.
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
     * Same pattern as GsonProvider; the error handler is fetched on each get, never stored.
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
     * Same pattern as GsonProvider, for imageLoader().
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
     * Same pattern as GsonProvider, for appManager().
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
     * Same pattern as GsonProvider, for application(); this provider feeds both the model and the
     * presenter factory.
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
     * Order matters here: each factory create call receives the current field values, so a
     * provider assigned after the factory that needs it would reach that factory as null.
     */
    public final void initialize(AppComponent appComponent, MessageView2 aContract) {
        this.repositoryManager = new DeregisterComponent.RepositoryManagerProvider(appComponent);
        this.gson = new DeregisterComponent.GsonProvider(appComponent);
        this.application = new DeregisterComponent.ApplicationProvider(appComponent);
        // DoubleCheck memoizes the factory: the first get builds a DeregisterModel from the
        // repository manager, Gson and Application providers, and later gets return it.
        this.deregisterModel = dagger.internal.DoubleCheck.provider(DeregisterModelFactory.create(repositoryManager, gson, application));
        // Wraps the builder's view as a provider so it can be passed to the presenter factory
        // alongside the others.
        this.contract = dagger.internal.InstanceFactory.create(aContract);
        this.rxErrorHandler = new DeregisterComponent.RxErrorHandlerProvider(appComponent);
        this.imageLoader = new DeregisterComponent.ImageLoaderProvider(appComponent);
        this.appManager = new DeregisterComponent.AppManagerProvider(appComponent);
        // Built last because it needs the model, the view and the four AppComponent providers
        // already in place; DoubleCheck then caches the resulting presenter.
        this.deregisterPresenter = dagger.internal.DoubleCheck.provider(DeregisterPresenterFactory.create((javax.inject.Provider) deregisterModel, contract, rxErrorHandler, application, imageLoader, appManager));
    }

    /**
     * The first call triggers creation of model and presenter; a second call, even with another
     * activity, receives that same presenter.
     */
    public final DeregisterActivity injectActivity(DeregisterActivity activity) {
        CyvitecBaseActivityMembersInjector.injectPresenter(activity, deregisterPresenter.get());
        return activity;
    }
}
