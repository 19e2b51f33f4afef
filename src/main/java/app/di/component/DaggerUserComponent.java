/*
 * Creates the dependency graph that supplies a UserFragment with its UserPresenter. The builder
 * receives an AppComponent and a UserInfoView, build() verifies both, and the constructor wires
 * the providers via initialize. App-wide objects are forwarded from the AppComponent by adapter
 * providers. The model and presenter sit behind DoubleCheck, so each is built at most once per
 * component. The expected sequence is builder(), both setters, build(), and then inject(fragment).
 */
package app.di.component;

import android.app.Application;

import app.contract.UserInfoView;
import app.di.model.UserModelFactory;
import app.di.presenter.UserPresenterFactory;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.UserModel;
import com.cyvitec.cloud_shop.mvp.presenter.UserPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.UserFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserComponent implements UserFragmentComponent {
    /**
     * This adapter and the ones like it forward to the AppComponent on each get() without storing
     * anything.
     */
    public javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

    public javax.inject.Provider<Gson> gsonProvider;

    public javax.inject.Provider<Application> applicationProvider;

    /**
     * The first get() builds a UserModel from the repository manager, Gson and Application
     * providers, and later gets reuse it.
     */
    public javax.inject.Provider<UserModel> modelProvider;

    /**
     * Always yields the UserInfoView the builder was given.
     */
    public javax.inject.Provider<UserInfoView> viewFactory;

    public javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

    public javax.inject.Provider<ImageLoader> imageLoaderProvider;

    public javax.inject.Provider<AppManager> appManagerProvider;

    /**
     * It is memoized per component: repeated injections share one presenter, and a new component
     * creates a new one.
     */
    public javax.inject.Provider<UserPresenter> presenterProvider;

    /**
     * initialize runs immediately, yet the model and presenter wait until presenterProvider.get()
     * is first called.
     */
    public DaggerUserComponent(
            AppComponent appComponent, UserInfoView viewParam) {
        initialize(appComponent, viewParam);
    }

    /**
     * Hands out a fresh builder, and both of its setters must be called before build().
     */
    public static Builder builder() {
        return new GeneratedBuilder();
    }

    @Override
    public void inject(UserFragment userFragment) {
        injectFragment(userFragment);
    }

    /**
     * The fields must be set in this order because each factory captures the provider references
     * it is given. The adapters come first, the model and view next, and the presenter last, so no
     * factory receives a null provider.
     */
    public final void initialize(
            final AppComponent appComponent, final UserInfoView viewParam) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck makes UserModelFactory run at most once for this component, and it
        // synchronizes so that concurrent first requests share the result.
        this.modelProvider =
                dagger.internal.DoubleCheck.provider(
                        UserModelFactory.create(
                                this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        this.viewFactory = dagger.internal.InstanceFactory.create(viewParam);

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

        this.appManagerProvider = new AppManagerProvider(appComponent);

        // modelProvider is cast to a raw Provider. The factory takes model, view, error handler,
        // Application, image loader and app manager, in that order.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        UserPresenterFactory.create(
                                (javax.inject.Provider) this.modelProvider,
                                this.viewFactory,
                                this.rxErrorHandlerProvider,
                                this.applicationProvider,
                                this.imageLoaderProvider,
                                this.appManagerProvider));
    }

    /**
     * The first call builds the model and presenter. BaseFragment_MembersInjector.injectMPresenter
     * then receives the fragment and the presenter, and the fragment is returned for chaining.
     */
    @SuppressWarnings("unchecked")
    public final UserFragment injectFragment(UserFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Keeps the inputs until build(). Each setter returns this builder, and calling one twice
     * keeps the later value.
     */
    public static final class GeneratedBuilder implements Builder {
        public AppComponent appComponent;

        public UserInfoView viewParam;

        public GeneratedBuilder() {}

        @Override
        public UserFragmentComponent build() {
            // Both fields are null until their setters run. Each is passed with its type to
            // Preconditions.checkBuilderRequirement before construction.
            dagger.internal.Preconditions.checkBuilderRequirement(viewParam, UserInfoView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerUserComponent(appComponent, viewParam);
        }

        @Override
        public GeneratedBuilder appComponent(AppComponent appComponent) {
            // A null AppComponent triggers a NullPointerException from checkNotNull at this point.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public GeneratedBuilder view(UserInfoView view) {
            this.viewParam = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Looks up appComponent.appManager() afresh on every get().
     */
    public static class AppManagerProvider implements javax.inject.Provider<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // If the AppComponent returns null, this throws NullPointerException carrying the
            // message shown.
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
     * The model and presenter factories both draw their Application from this adapter.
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
     * This adapter is wired only into the model factory; the presenter factory takes no repository
     * manager.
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
