/*
 * Assembles what EvaluationOrderActivity needs and hands it its presenter. Builder gathers an
 * AppComponent and a NullView, and build() rejects a missing one before the constructor runs
 * initialize. initialize wraps AppComponent accessors in small Provider classes, feeds three of
 * them into a memoized EvaluationOrderModel, and feeds that model, the view and three more into a
 * memoized EvaluationOrderPresenter. inject pulls the presenter and stores it on the activity
 * through CyvitecBaseActivityMembersInjector, so one component instance yields one presenter.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.EvaluationOrderModel;
import com.cyvitec.cloud_shop.mvp.presenter.EvaluationOrderPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.EvaluationOrderActivity;

import app.contract.NullView;
import app.di.model.EvaluationOrderModelFactory;
import app.di.presenter.EvaluationOrderPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 *  评值列表 Component实现
 */
public final class EvaluationOrderComponentImpl implements EvaluationOrderComponent {
  /**
   * Wraps the view given to the builder, so every get() returns that same object.
   */
  public Provider<NullView> viewProvider;
  public Provider<EvaluationOrderModel> modelProvider;
  public Provider<RxErrorHandler> provideRxErrorHandlerProvider;
  public Provider<ImageLoader> provideImageLoaderProvider;
  public Provider<AppManager> provideAppManagerProvider;
  /**
   * DoubleCheck makes the first get() build the presenter and every later get() return it, even
   * under concurrent calls.
   */
  public Provider<EvaluationOrderPresenter> presenterProvider;
  public Provider<IRepositoryManager> cacheProvider;
  public Provider<Application> provideApplicationProvider;
  public Provider<Gson> provideGsonProvider;

  /**
   * Creates only providers. The model and presenter themselves come into being on the first
   * presenterProvider.get(), which inject triggers.
   */
  public EvaluationOrderComponentImpl(AppComponent appComponent, NullView view) {
    initialize(appComponent, view);
  }

  /**
   * 初始化各 Provider，Model 与 Presenter 在本 Component 内只创建一次
   */
  public final void initialize(AppComponent appComponent, NullView view) {

    this.viewProvider = InstanceFactory.create(view);

    this.cacheProvider = new CacheProvider(appComponent);

    this.provideApplicationProvider = new ProvideApplicationProvider(appComponent);

    this.provideGsonProvider = new ProvideGsonProvider(appComponent);

    // Must follow the three assignments above, because the factory receives those fields as they
    // are at this moment; moved earlier, it would be handed nulls.
    this.modelProvider = DoubleCheck.provider(EvaluationOrderModelFactory.create(this.cacheProvider, this.provideGsonProvider, this.provideApplicationProvider));

    this.provideRxErrorHandlerProvider = new ProvideRxErrorHandlerProvider(appComponent);

    this.provideImageLoaderProvider = new ProvideImageLoaderProvider(appComponent);

    this.provideAppManagerProvider = new ProvideAppManagerProvider(appComponent);

    // Comes last because it reads modelProvider and the three handler providers set just above.
    // The presenter therefore gets the memoized model, not a new one per call.
    this.presenterProvider = DoubleCheck.provider(EvaluationOrderPresenterFactory.create((Provider) this.modelProvider, this.viewProvider, this.provideRxErrorHandlerProvider, this.provideApplicationProvider, this.provideImageLoaderProvider, this.provideAppManagerProvider));
  }

  @Override
  public void inject(EvaluationOrderActivity evaluationOrderActivity) {
    // The activity returned by injectEvaluationOrderActivity is discarded here.
    injectEvaluationOrderActivity(evaluationOrderActivity);
  }

  public final EvaluationOrderActivity injectEvaluationOrderActivity(EvaluationOrderActivity evaluationOrderActivity) {
    // The first call builds the model, then the presenter. A second inject on the same component,
    // even for a different activity object, receives that same presenter.
    CyvitecBaseActivityMembersInjector.injectPresenter(evaluationOrderActivity, presenterProvider.get());
    return evaluationOrderActivity;
  }

  /**
   * Typical use: builder().appComponent(app).view(v).build(). The setters may be called in either
   * order.
   */
  public static EvaluationOrderComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements EvaluationOrderComponent.Builder {
    public NullView view;
    public AppComponent appComponent;

    public Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here rather than at build(). Calling this
      // again replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(NullView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EvaluationOrderComponent build() {
      // view is checked before appComponent, so when both are missing the message names NullView.
      if (view == null) {
        throw new IllegalStateException(NullView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EvaluationOrderComponentImpl(appComponent, view);
    }

  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider. Like the other nested adapters, it
   * caches nothing and asks AppComponent again on every get().
   */
  public static class CacheProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If AppComponent returns null, this throws NullPointerException with the given message when
      // get() runs, not when the component is built.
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
      // Called when the model factory or presenter factory asks for the Application, which happens
      // during the first presenter creation.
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
