/*
 * Builds the cancel-order screen's dependencies and hands a CancelOrderPresenter to a
 * CancelOrderActivity. Callers use builder(), set view() and appComponent(), call build(), then
 * inject(activity). initialize() only links Provider objects: adapters over the AppComponent feed
 * the model factory, and the model, the bound view and the same adapters feed the presenter
 * factory. DoubleCheck wraps the model and presenter providers, so each object is created on its
 * first get() and then reused for the life of this component.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CancelOrderModel;
import com.cyvitec.cloud_shop.mvp.presenter.CancelOrderPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.CancelOrderActivity;

import app.contract.CancelReasonView;
import app.di.model.CancelOrderModelFactory;
import app.di.presenter.CancelOrderPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 取消订单
 */
public final class CancelOrderComponent2 implements CancelOrderComponent {
    /**
     * Memoized by DoubleCheck: the first get() creates the model through CancelOrderModelFactory,
     * and later calls on this component return that same object.
     */
    public Provider<CancelOrderModel> cancelOrderModel;
    /**
     * Returns the CancelReasonView given to the constructor on every get(), so the presenter is
     * tied to the view this component was built with.
     */
    public Provider<CancelReasonView> cancelOrderView;
    /**
     * This field and application, imageLoader, appManager, repositoryManager and gson cache
     * nothing: each get() asks the AppComponent again.
     */
    public Provider<RxErrorHandler> rxErrorHandler;
    public Provider<Application> application;
    public Provider<ImageLoader> imageLoader;
    public Provider<AppManager> appManager;
    /**
     * One presenter per component, kept by its DoubleCheck wrapper.
     */
    public Provider<CancelOrderPresenter> cancelOrderPresenter;
    public Provider<IRepositoryManager> repositoryManager;
    public Provider<Gson> gson;

    /**
     * All wiring is done in initialize(); called directly, this constructor skips the Builder's
     * null checks.
     */
    public CancelOrderComponent2(AppComponent appComponent, CancelReasonView contract) {
        initialize(appComponent,contract);
    }

    /**
     * The builder needs view() and appComponent() before build() returns.
     */
    public static CancelOrderComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CancelOrderActivity cancelOrderActivity) {
        // The activity returned by injectActivity() is dropped here.
        injectActivity(cancelOrderActivity);
    }

    /**
     * Keep this order: each factory receives the provider fields as they are at its call, so a
     * provider assigned after the factory that uses it would be passed as null.
     */
    public final void initialize(final AppComponent appComponent, final CancelReasonView contract) {
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        this.gson = new GsonProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        this.cancelOrderModel = DoubleCheck.provider(CancelOrderModelFactory.create(repositoryManager,gson,application));
        this.cancelOrderView = InstanceFactory.create(contract);
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        // Created last because it takes the model and view providers plus four AppComponent
        // adapters, all assigned above.
        this.cancelOrderPresenter = DoubleCheck.provider(CancelOrderPresenterFactory.create((Provider) cancelOrderModel,cancelOrderView,rxErrorHandler,application,imageLoader,appManager));
    }

    /**
     * The presenter is built on the first injection only; e.g. injecting two activities with one
     * component gives both the presenter made during the first call.
     */
    public final CancelOrderActivity injectActivity(CancelOrderActivity instance) {
        CyvitecBaseActivityMembersInjector.injectPresenter(instance, cancelOrderPresenter.get());
        return instance;
    }

    /**
     * Setters may be called in any order; calling one twice keeps the later value.
     */
    public static final class Builder implements CancelOrderComponent.Builder {
        public CancelReasonView cancelOrderView;
        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException here, before build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(CancelReasonView contract) {
            this.cancelOrderView = Preconditions.checkNotNull(contract);
            return this;
        }

        @Override
        public CancelOrderComponent build() {
            // An unset field is still null and makes this throw IllegalStateException naming the
            // missing type; the view is checked first, so if both are unset the error names
            // CancelReasonView.
            Preconditions.checkBuilderRequirement(cancelOrderView, CancelReasonView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

            // Each build() makes a new component with its own providers, so two builds give two
            // separate presenters.
            return new CancelOrderComponent2(appComponent, cancelOrderView);
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider, calling it on every get().
     */
    public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the AppComponent throws NullPointerException with this message when
            // get() runs, not when the component is built.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern, for appManager().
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
     * Same adapter pattern, for gson().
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
     * Same adapter pattern, for application(); both factories share this provider.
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
     * Same adapter pattern, for rxErrorHandler().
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

    /**
     * Same adapter pattern, for imageLoader().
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
}
