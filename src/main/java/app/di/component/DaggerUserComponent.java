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

/**
 * Wires UserFragment. AppComponent supplies the shared objects, the builder supplies UserInfoView,
 * and initialize composes the model and presenter.
 */
public final class DaggerUserComponent implements UserFragmentComponent {
    public f.a.a_2<IRepositoryManager> repositoryManagerProvider;

    public f.a.a_2<Gson> gsonProvider;

    public f.a.a_2<Application> applicationProvider;

    public f.a.a_2<UserModel> modelProvider;

    public f.a.a_2<UserInfoView> viewFactory;

    public f.a.a_2<RxErrorHandler> rxErrorHandlerProvider;

    public f.a.a_2<ImageLoader> imageLoaderProvider;

    public f.a.a_2<AppManager> appManagerProvider;

    public f.a.a_2<UserPresenter> presenterProvider;

    /**
     * Wiring happens once here, so providers exist before any inject call.
     */
    public DaggerUserComponent(
            AppComponent appComponent, UserInfoView viewParam) {
        initialize(appComponent, viewParam);
    }

    /**
     * Set appComponent and view before calling build.
     */
    public static Builder builder() {
        return new GeneratedBuilder();
    }

    @Override
    public void inject(UserFragment userFragment) {
        injectFragment(userFragment);
    }

    public final void initialize(
            final AppComponent appComponent, final UserInfoView viewParam) {
        // Each provider field must be assigned before the factory that reads it, because factories
        // take field values when created.
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The model uses only the three AppComponent providers set above.
        this.modelProvider =
                d.c.a_2.b(
                        UserModelFactory.create(
                                this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        // The UserInfoView from the builder is wrapped so the presenter factory receives it as a
        // provider.
        this.viewFactory = d.c.c_2.a(viewParam);

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

        this.appManagerProvider = new AppManagerProvider(appComponent);

        // This comes last because it depends on modelProvider and viewFactory.
        this.presenterProvider =
                d.c.a_2.b(
                        UserPresenterFactory.create(
                                this.modelProvider,
                                this.viewFactory,
                                this.rxErrorHandlerProvider,
                                this.applicationProvider,
                                this.imageLoaderProvider,
                                this.appManagerProvider));
    }

    /**
     * The presenter goes into the field set by BaseFragment_MembersInjector.injectMPresenter, read
     * from presenterProvider at injection time.
     */
    @SuppressWarnings("unchecked")
    public final UserFragment injectFragment(UserFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class GeneratedBuilder implements Builder {
        public AppComponent appComponent;

        public UserInfoView viewParam;

        public GeneratedBuilder() {}

        @Override
        public UserFragmentComponent build() {
            // Both fields are null until their setters run. Each is passed with its type to
            // d.c.d_2.a before construction.
            d.c.d_2.a(viewParam, UserInfoView.class);
            d.c.d_2.a(appComponent, AppComponent.class);
            return new DaggerUserComponent(appComponent, viewParam);
        }

        @Override
        public GeneratedBuilder appComponent(AppComponent appComponent) {
            this.appComponent = d.c.d_2.b(appComponent);
            return this;
        }

        @Override
        public GeneratedBuilder view(UserInfoView view) {
            this.viewParam = d.c.d_2.b(view);
            return this;
        }
    }

    public static class AppManagerProvider implements f.a.a_2<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return d.c.d_2
                    .c(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, querying imageLoader().
     */
    public static class ImageLoaderProvider implements f.a.a_2<ImageLoader> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return d.c.d_2
                    .c(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, querying rxErrorHandler().
     */
    public static class RxErrorHandlerProvider implements f.a.a_2<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return d.c.d_2
                    .c(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, querying application().
     */
    public static class ApplicationProvider implements f.a.a_2<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return d.c.d_2
                    .c(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, querying gson().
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

    /**
     * Same pattern, querying repositoryManager().
     */
    public static class RepositoryManagerProvider implements f.a.a_2<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return d.c.d_2
                    .c(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
