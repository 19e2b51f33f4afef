package app.di.component;

import android.app.Application;

import app.contract.MessageView2;
import app.di.model.DeregisterModelFactory;
import app.di.presenter.DeregisterPresenterFactory;
import app.common.core.mvp.ui.base.BaseActivityMembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.DeregisterModel;
import com.cyvitec.cloud_shop.mvp.presenter.DeregisterPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.DeregisterActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects DeregisterActivity to its presenter. The MessageView2 comes from the builder, and the
 * app-level objects are read from appComponent through the nested provider classes.
 */
public final class DeregisterComponent implements DeregisterComponent2 {
    public f.a.a_2<DeregisterModel> deregisterModel;
    public f.a.a_2<MessageView2> contract;
    public f.a.a_2<RxErrorHandler> rxErrorHandler;
    public f.a.a_2<ImageLoader> imageLoader;
    public f.a.a_2<AppManager> appManager;
    public f.a.a_2<DeregisterPresenter> deregisterPresenter;
    public f.a.a_2<IRepositoryManager> repositoryManager;
    public f.a.a_2<Gson> gson;
    public f.a.a_2<Application> application;

    /**
     * Both arguments go straight to initialize. Constructing directly skips the checks that
     * Builder.build performs on them.
     */
    public DeregisterComponent(AppComponent appComponent, MessageView2 contract1) {
        initialize(appComponent, contract1);
    }

    public static DeregisterComponent2.Builder builder() {
        return new Builder();
    }

    /**
     * The activity returned by injectActivity is not needed here, so it is dropped.
     */
    @Override
    public void inject(DeregisterActivity deregisterActivity) {
        injectActivity(deregisterActivity);
    }

    public static final class Builder implements DeregisterComponent2.Builder {
        public AppComponent appComponent;
        public MessageView2 contract;

        public Builder() {
        }

        /**
         * Both setters must have been called first. Each value is passed to d.c.d_2.a with its
         * class before the component is constructed.
         */
        @Override
        public DeregisterComponent2 build() {
            d.c.d_2.a(contract, MessageView2.class);
            d.c.d_2.a(appComponent, AppComponent.class);
            return new DeregisterComponent(appComponent, contract);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = d.c.d_2.b(appComponent);
            return this;
        }

        @Override
        public Builder contract(MessageView2 contract) {
            this.contract = d.c.d_2.b(contract);
            return this;
        }
    }

    /**
     * Each provider keeps only the appComponent reference and asks it again on every get call. The
     * result goes through d.c.d_2.c with the non-null message, so it always reflects appComponent
     * at call time.
     */
    public static class GsonProvider implements f.a.a_2<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return d.c.d_2.c(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RepositoryManagerProvider implements f.a.a_2<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return d.c.d_2.c(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RxErrorHandlerProvider implements f.a.a_2<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return d.c.d_2.c(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements f.a.a_2<ImageLoader> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return d.c.d_2.c(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppManagerProvider implements f.a.a_2<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return d.c.d_2.c(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements f.a.a_2<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return d.c.d_2.c(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The qualified names point at this class's own nested providers. Fields are null until
     * assigned, so the three model inputs must be set before the model factory. The presenter
     * factory runs last, after all six of its inputs are in place.
     */
    public final void initialize(AppComponent appComponent, MessageView2 aContract) {
        this.repositoryManager = new DeregisterComponent.RepositoryManagerProvider(appComponent);
        this.gson = new DeregisterComponent.GsonProvider(appComponent);
        this.application = new DeregisterComponent.ApplicationProvider(appComponent);
        this.deregisterModel = d.c.a_2.b(DeregisterModelFactory.create(repositoryManager, gson, application));
        this.contract = d.c.c_2.a(aContract);
        this.rxErrorHandler = new DeregisterComponent.RxErrorHandlerProvider(appComponent);
        this.imageLoader = new DeregisterComponent.ImageLoaderProvider(appComponent);
        this.appManager = new DeregisterComponent.AppManagerProvider(appComponent);
        // The raw cast means the compiler does not check the model's type against the presenter
        // factory's parameter.
        this.deregisterPresenter = d.c.a_2.b(DeregisterPresenterFactory.create((f.a.a_2) deregisterModel, contract, rxErrorHandler, application, imageLoader, appManager));
    }

    /**
     * Returns the same activity so the call can be chained. The presenter is fetched again from
     * deregisterPresenter on each injection.
     */
    public final DeregisterActivity injectActivity(DeregisterActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, deregisterPresenter.get());
        return activity;
    }
}
