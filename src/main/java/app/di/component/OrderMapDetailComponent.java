package app.di.component;

import android.app.Application;

import app.contract.OrderDetailView2;
import app.di.model.OrderMapDetailModelFactory;
import app.di.presenter.OrderMapDetailPresenterFactory;
import app.common.core.mvp.ui.base.BaseActivityMembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.OrderMapDetailModel;
import com.cyvitec.cloud_shop.mvp.presenter.OrderMapDetailPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderMapDetailActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects OrderMapDetailActivity to its presenter. The OrderDetailView2 comes from the builder,
 * and every app-level object is read from appComponent through the nested provider classes.
 */
public final class OrderMapDetailComponent implements OrderMapDetailComponent2 {
    public f.a.a_2<OrderMapDetailModel> orderMapDetailModel;
    public f.a.a_2<OrderDetailView2> contract;
    public f.a.a_2<RxErrorHandler> rxErrorHandler;
    public f.a.a_2<ImageLoader> imageLoader;
    public f.a.a_2<AppManager> appManager;
    public f.a.a_2<OrderMapDetailPresenter> orderMapDetailPresenter;
    public f.a.a_2<IRepositoryManager> repositoryManager;
    public f.a.a_2<Gson> gson;
    public f.a.a_2<Application> application;

    /**
     * Both arguments go straight to initialize. Constructing directly bypasses the checks in
     * Builder.build.
     */
    public OrderMapDetailComponent(AppComponent appComponent, OrderDetailView2 contract1) {
        initialize(appComponent, contract1);
    }

    public static OrderMapDetailComponent2.Builder builder() {
        return new Builder();
    }

    /**
     * The activity returned by injectActivity is not needed here, so it is dropped.
     */
    @Override
    public void inject(OrderMapDetailActivity orderMapDetailActivity) {
        injectActivity(orderMapDetailActivity);
    }

    public static final class Builder implements OrderMapDetailComponent2.Builder {
        public AppComponent appComponent;
        public OrderDetailView2 contract;

        public Builder() {
        }

        /**
         * Both contract and appComponent must be set before building. Each is passed to d.c.d_2.a
         * with its class before construction.
         */
        @Override
        public OrderMapDetailComponent2 build() {
            d.c.d_2.a(contract, OrderDetailView2.class);
            d.c.d_2.a(appComponent, AppComponent.class);
            return new OrderMapDetailComponent(appComponent, contract);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = d.c.d_2.b(appComponent);
            return this;
        }

        @Override
        public Builder contract(OrderDetailView2 contract) {
            this.contract = d.c.d_2.b(contract);
            return this;
        }
    }

    /**
     * Each provider keeps only the appComponent reference and queries it again on every get call.
     * The value passes through d.c.d_2.c with the non-null message, so it tracks appComponent at
     * call time.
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
     * Fields are null until assigned, so the order matters. The repository manager, Gson and
     * Application come before the model factory that takes them. The presenter factory comes last,
     * after the model, contract and the other three providers.
     */
    public final void initialize(AppComponent appComponent, OrderDetailView2 aContract) {
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        this.gson = new GsonProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        this.orderMapDetailModel = d.c.a_2.b(OrderMapDetailModelFactory.create(repositoryManager, gson, application));
        this.contract = d.c.c_2.a(aContract);
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        // The raw cast drops the compiler's check that the model type fits the presenter factory.
        this.orderMapDetailPresenter = d.c.a_2.b(OrderMapDetailPresenterFactory.create((f.a.a_2) orderMapDetailModel, contract, rxErrorHandler, application, imageLoader, appManager));
    }

    /**
     * Returns the activity it was given so the call can be chained. orderMapDetailPresenter.get()
     * is asked again on each injection.
     */
    public final OrderMapDetailActivity injectActivity(OrderMapDetailActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, orderMapDetailPresenter.get());
        return activity;
    }
}
