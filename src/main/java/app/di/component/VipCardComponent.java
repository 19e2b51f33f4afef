/*
 * Gives a VipCardActivity one cached VipCardModel and one cached VipCardPresenter. builder()
 * returns a Builder that collects the FilterParamsView and the AppComponent; build checks both and
 * constructs the component, whose constructor calls initialize. initialize wraps each AppComponent
 * accessor in a provider class and passes those to the model and presenter factories. No model or
 * presenter exists until inject reaches injectActivity. Its presenter get first creates the model,
 * and both are kept for the life of this component.
 */
package app.di.component;

import android.app.Application;

import app.contract.FilterParamsView;
import app.di.model.VipCardModelFactory;
import app.di.presenter.VipCardPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.VipCardModel;
import com.cyvitec.cloud_shop.mvp.presenter.VipCardPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.VipCardActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipCardComponent implements VipCardComponent2 {
    /**
     * Holds a DoubleCheck wrapper from initialize; the first get creates the model and every later
     * one, including the presenter factory's, returns it.
     */
    public javax.inject.Provider<VipCardModel> vipCardModel;
    /**
     * The FilterParamsView from the builder, as a provider that always returns that object.
     */
    public javax.inject.Provider<FilterParamsView> contract;
    public javax.inject.Provider<RxErrorHandler> rxErrorHandler;
    public javax.inject.Provider<ImageLoader> imageLoader;
    public javax.inject.Provider<AppManager> appManager;
    /**
     * Cached like vipCardModel, so each component instance yields exactly one presenter.
     */
    public javax.inject.Provider<VipCardPresenter> vipCardPresenter;
    /**
     * Feeds the model factory along with gson and application, so it must be set before that
     * factory is created.
     */
    public javax.inject.Provider<IRepositoryManager> repositoryManager;
    public javax.inject.Provider<Gson> gson;
    public javax.inject.Provider<Application> application;

    /**
     * initialize runs here so every provider exists before inject; direct construction skips the
     * builder's checks.
     */
    public VipCardComponent(AppComponent appComponent, FilterParamsView contract1) {
        initialize(appComponent, contract1);
    }

    /**
     * Each call creates its own Builder.
     */
    public static VipCardComponent2.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(VipCardActivity vipCardActivity) {
        injectActivity(vipCardActivity);
    }

    /**
     * Keeps the inputs until build; unset fields remain null.
     */
    public static final class Builder implements VipCardComponent2.Builder {
        public AppComponent appComponent;
        public FilterParamsView contract;

        public Builder() {
        }

        /**
         * Both contract and appComponent must be set before building. Each is handed to Preconditions.checkBuilderRequirement
         * with its class before the constructor runs.
         */
        @Override
        public VipCardComponent2 build() {
            // checkBuilderRequirement throws IllegalStateException with the class name when a
            // value is missing; the view is checked before the AppComponent.
            dagger.internal.Preconditions.checkBuilderRequirement(contract, FilterParamsView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new VipCardComponent(appComponent, contract);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument makes checkNotNull throw NullPointerException here instead of in
            // build.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(FilterParamsView contract) {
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
     * As in GsonProvider, repositoryManager() is called on every get.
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
     * As in GsonProvider; rxErrorHandler() is queried on every get rather than stored.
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
     * As in GsonProvider, for imageLoader().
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
     * As in GsonProvider, for appManager().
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
     * As in GsonProvider, for application(); the model and presenter factories both take it.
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
     * The assignment order is required: each factory create call captures the fields current at
     * that point, so its inputs must be assigned first.
     */
    public final void initialize(AppComponent appComponent, FilterParamsView aContract) {
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        this.gson = new GsonProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        // DoubleCheck makes the first get build a VipCardModel from the repository manager, Gson
        // and Application providers, and later gets reuse it.
        this.vipCardModel = dagger.internal.DoubleCheck.provider(VipCardModelFactory.create(repositoryManager, gson, application));
        // Turns the builder's view into a provider for the presenter factory.
        this.contract = dagger.internal.InstanceFactory.create(aContract);
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        // Assigned last since it needs the cached model, the view and the four AppComponent
        // providers; the single presenter it creates is cached.
        this.vipCardPresenter = dagger.internal.DoubleCheck.provider(VipCardPresenterFactory.create((javax.inject.Provider) vipCardModel, contract, rxErrorHandler, application, imageLoader, appManager));
    }

    /**
     * The first call creates the model and presenter; later calls, with any activity, receive that
     * existing presenter.
     */
    public final VipCardActivity injectActivity(VipCardActivity activity) {
        CyvitecBaseActivityMembersInjector.injectPresenter(activity, vipCardPresenter.get());
        return activity;
    }
}
