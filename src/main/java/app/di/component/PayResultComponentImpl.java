/*
 * Implements the PayResultComponent declared alongside it, wiring a PayResultActivity to its
 * presenter. The Builder takes a NewOrderView and an AppComponent, validates both in build(), and
 * constructs this class, whose initialize sets up provider adapters over AppComponent. A memoized
 * PayResultModel is built from the repository manager, Gson and Application, and a memoized
 * PayResultPresenter from that model, the view and the error handler, Application, image loader
 * and app manager. inject fetches the presenter and stores it through
 * CyvitecBaseActivityMembersInjector, so one component always supplies one presenter.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.PayResultModel;
import com.cyvitec.cloud_shop.mvp.presenter.PayResultPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.PayResultActivity;

import app.contract.NewOrderView;
import app.di.model.PayResultModelFactory;
import app.di.presenter.PayResultPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 支付结果 Component实现
 */
public final class PayResultComponentImpl implements PayResultComponent {
    /**
     * The NewOrderView from the builder, wrapped so that get() returns that exact object.
     */
    public Provider<NewOrderView> viewProvider;
    /**
     * DoubleCheck-wrapped: one PayResultModel per component, created on the first request.
     */
    public Provider<PayResultModel> modelProvider;
    public Provider<RxErrorHandler> provideRxErrorHandlerProvider;
    public Provider<ImageLoader> provideImageLoaderProvider;
    public Provider<AppManager> provideAppManagerProvider;
    /**
     * DoubleCheck-wrapped: one PayResultPresenter per component, created when inject first asks
     * for it.
     */
    public Provider<PayResultPresenter> presenterProvider;
    public Provider<IRepositoryManager> cacheProvider;
    public Provider<Application> provideApplicationProvider;
    public Provider<Gson> provideGsonProvider;

    /**
     * Runs initialize immediately, so a component returned by build() is ready for inject with no
     * further setup call.
     */
    public PayResultComponentImpl(AppComponent appComponent, NewOrderView view) {
        initialize(appComponent, view);
    }

    /**
     * 初始化各 Provider，Model 与 Presenter 在本 Component 内只创建一次
     */
    public final void initialize(AppComponent appComponent, NewOrderView view) {

        // Wrapping in a Provider lets the view be passed to the presenter factory alongside the
        // other providers.
        this.viewProvider = InstanceFactory.create(view);

        this.cacheProvider = new CacheProvider(appComponent);

        this.provideApplicationProvider = new ProvideApplicationProvider(appComponent);

        this.provideGsonProvider = new ProvideGsonProvider(appComponent);

        // The three provider fields it reads are assigned just above. Swapping this line above any
        // of them would hand the factory a null provider.
        this.modelProvider = DoubleCheck.provider(PayResultModelFactory.create(this.cacheProvider, this.provideGsonProvider, this.provideApplicationProvider));

        this.provideRxErrorHandlerProvider = new ProvideRxErrorHandlerProvider(appComponent);

        this.provideImageLoaderProvider = new ProvideImageLoaderProvider(appComponent);

        this.provideAppManagerProvider = new ProvideAppManagerProvider(appComponent);

        // Built from fields assigned earlier in this method, so it must stay last. Because
        // modelProvider is memoized, the presenter shares the component's single model.
        this.presenterProvider = DoubleCheck.provider(PayResultPresenterFactory.create((Provider) this.modelProvider, this.viewProvider, this.provideRxErrorHandlerProvider, this.provideApplicationProvider, this.provideImageLoaderProvider, this.provideAppManagerProvider));
    }

    @Override
    public void inject(PayResultActivity payResultActivity) {
        // Delegates to the returning variant and ignores the activity it gives back.
        injectPayResultActivity(payResultActivity);
    }

    public final PayResultActivity injectPayResultActivity(PayResultActivity payResultActivity) {
        // Calling get() here is what first creates the model and presenter. For example, two
        // inject calls on one component yield two calls to injectPresenter with the same presenter
        // object.
        CyvitecBaseActivityMembersInjector.injectPresenter(payResultActivity, presenterProvider.get());
        return payResultActivity;
    }

    /**
     * Returns a fresh Builder with both fields null. Each build() on it creates a new component
     * with its own model and presenter.
     */
    public static PayResultComponent.Builder builder() {
        return new Builder();
    }

    public static final class Builder implements PayResultComponent.Builder {
        public NewOrderView view;
        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // NullPointerException on a null argument happens here, before build() is reached.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(NewOrderView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public PayResultComponent build() {
            // Checked before appComponent, so a builder with neither set reports NewOrderView in
            // its message.
            if (view == null) {
                throw new IllegalStateException(NewOrderView.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Only reached when both values are non-null. Calling build() twice on one Builder
            // creates two independent components.
            return new PayResultComponentImpl(appComponent, view);
        }

    }

    /**
     * Looks up AppComponent.repositoryManager() on every get() and keeps nothing. The nested
     * adapters for Application, Gson, RxErrorHandler, ImageLoader and AppManager behave the same
     * way.
     */
    public static class CacheProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public CacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from AppComponent becomes a NullPointerException with this message at get()
            // time.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }

    }

    public static class ProvideApplicationProvider implements Provider<Application> {
        public final AppComponent appComponent;

        public ProvideApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }

    }

    public static class ProvideGsonProvider implements Provider<Gson> {
        public final AppComponent appComponent;

        public ProvideGsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }

    }

    public static class ProvideRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public ProvideRxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }

    }

    public static class ProvideImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        public final AppComponent appComponent;

        public ProvideImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            // Requested once, while the memoized presenter is being constructed.
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }

    }

    public static class ProvideAppManagerProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public ProvideAppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }

    }
}
