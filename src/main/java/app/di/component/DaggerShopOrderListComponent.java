package app.di.component;

import android.app.Application;

import app.contract.PayResultView;
import app.di.model.ShopOrderListModelFactory;
import app.di.presenter.ShopOrderListPresenterFactory;
import app.ui.injection.BaseActivityMembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.ShopOrderListModel;
import com.cyvitec.cloud_shop.mvp.presenter.ShopOrderListPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.ShopOrderListActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires ShopOrderListActivity. AppComponent supplies five shared objects, the builder supplies the
 * view, and the model and presenter are built from those. Every provider field is assigned once,
 * inside initialize.
 */
public final class DaggerShopOrderListComponent implements ShopOrderListComponent {
    public f.a.a_2<IRepositoryManager> repositoryManagerProvider;

    public f.a.a_2<Gson> gsonProvider;

    public f.a.a_2<Application> applicationProvider;

    public f.a.a_2<ShopOrderListModel> modelProvider;

    public f.a.a_2<PayResultView> viewFactory;

    public f.a.a_2<RxErrorHandler> rxErrorHandlerProvider;

    public f.a.a_2<ImageLoader> imageLoaderProvider;

    public f.a.a_2<AppManager> appManagerProvider;

    public f.a.a_2<ShopOrderListPresenter> presenterProvider;

    /**
     * All providers are created here, so the component is fully wired before inject can be called.
     */
    public DaggerShopOrderListComponent(
            AppComponent appComponent, PayResultView viewParam) {
        initialize(appComponent, viewParam);
    }

    /**
     * Both setAppComponent and setView must be called before build.
     */
    public static Builder builder() {
        return new GeneratedBuilder();
    }

    @Override
    public void inject(ShopOrderListActivity shopOrderListActivity) {
        injectActivity(shopOrderListActivity);
    }

    public final void initialize(
            final AppComponent appComponent, final PayResultView viewParam) {
        // Provider fields are read when the factories below are created. Each one must be assigned
        // before the factory that takes it, or that factory receives null.
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The model takes only the three AppComponent providers assigned just above.
        this.modelProvider =
                d.c.a_2.b(
                        ShopOrderListModelFactory.create(
                                this.repositoryManagerProvider,
                                this.gsonProvider,
                                this.applicationProvider));
        // The builder's view is wrapped as a provider so the presenter factory can take it like
        // its other inputs.
        this.viewFactory = d.c.c_2.a(viewParam);

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

        this.appManagerProvider = new AppManagerProvider(appComponent);

        // This comes last because it needs modelProvider and viewFactory already set.
        this.presenterProvider =
                d.c.a_2.b(
                        ShopOrderListPresenterFactory
                                .create(
                                        modelProvider,
                                        viewFactory,
                                        rxErrorHandlerProvider,
                                        applicationProvider,
                                        imageLoaderProvider,
                                        appManagerProvider));
    }

    /**
     * Reads presenterProvider when injection happens, sets it on the activity, and returns the
     * same activity.
     */
    public final ShopOrderListActivity injectActivity(ShopOrderListActivity instance) {
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class GeneratedBuilder implements Builder {
        public AppComponent appComponent;

        public PayResultView viewParam;

        public GeneratedBuilder() {}

        @Override
        public ShopOrderListComponent build() {
            // Both fields stay null until their setters run. Each is passed with its type to
            // d.c.d_2.a before the component is created.
            d.c.d_2.a(viewParam, PayResultView.class);
            d.c.d_2.a(appComponent, AppComponent.class);
            return new DaggerShopOrderListComponent(
                    appComponent, viewParam);
        }

        @Override
        public GeneratedBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = d.c.d_2.b(appComponent);
            return this;
        }

        @Override
        public GeneratedBuilder setView(PayResultView view) {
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
     * Same pattern as AppManagerProvider, delegating to imageLoader().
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
     * Same pattern, delegating to rxErrorHandler().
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
     * Same pattern, delegating to application().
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
     * Same pattern, delegating to gson().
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
     * Same pattern, delegating to repositoryManager().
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
