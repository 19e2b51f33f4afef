/*
 * Wires the PayBillsPresenter into PayBillsActivity from an AppComponent and a QmCardBillsView.
 * The Builder collects and validates both values, the constructor runs initialize() to set up the
 * providers, and inject() fetches the presenter and hands it to the activity. DoubleCheck caches
 * the model and the presenter per component instance, so repeated inject() calls on one instance
 * reuse them. The nested providers forward to AppComponent on every call.
 */
package app.di.component;

import android.app.Application;

import app.contract.QmCardBillsView;
import app.di.model.PayBillsModelFactory;
import app.di.presenter.PayBillsPresenterFactory;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.PayBillsModel;
import com.cyvitec.cloud_shop.mvp.presenter.PayBillsPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.PayBillsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that injects the presenter into {@link PayBillsActivity}.
 */
public final class PayBillsComponent implements PayBillsComponent2 {
  /**
   * Written only by initialize(), which runs from the constructor; no other method reassigns them.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<PayBillsModel> payBillsModelProvider;

  public Provider<QmCardBillsView> payBillsContractProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<PayBillsPresenter> payBillsPresenterProvider;

  /**
   * Creating the component directly skips the builder's checks. A null AppComponent is stored
   * without complaint and only fails when a nested provider's get() dereferences it.
   */
  public PayBillsComponent(AppComponent appComponentParam, QmCardBillsView contractParam) {

    initialize(appComponentParam, contractParam);
  }

  /**
   * Returns a new Builder on each call, so an earlier build's view and AppComponent are never
   * reused.
   */
  public static PayBillsComponent2.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PayBillsActivity payBillsActivity) {
    injectActivity(payBillsActivity);
  }

  /**
   * The steps depend on each other. The model factory receives the repository manager, Gson and
   * application providers as they stand, and the presenter factory receives the model, the view
   * and the remaining providers, so these must be assigned first or null would be passed.
   */
  public final void initialize(final AppComponent appComponentParam, final QmCardBillsView contractParam) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider =
        new GsonProvider(appComponentParam);
    this.applicationProvider =
        new ApplicationProvider(appComponentParam);
    // DoubleCheck makes the first PayBillsModel the only one for this component.
    this.payBillsModelProvider =
        DoubleCheck.provider(PayBillsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Every get() returns the view from the builder unchanged.
    this.payBillsContractProvider = InstanceFactory.create(contractParam);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider =
        new AppManagerProvider(appComponentParam);
    // Cached in the same way, so one PayBillsPresenter serves every inject() on this component
    // instance.
    this.payBillsPresenterProvider = DoubleCheck.provider(PayBillsPresenterFactory.create((Provider) payBillsModelProvider, payBillsContractProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The first call builds the presenter through its DoubleCheck provider; the activity is returned
   * so the call can be chained.
   */
  public final PayBillsActivity injectActivity(PayBillsActivity instance) {
    // Goes through BaseActivity_MembersInjector.injectMPresenter, unlike the Visit and Discovery
    // collector components which use CyvitecBaseActivityMembersInjector.
    BaseActivity_MembersInjector.injectMPresenter(instance, payBillsPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build(); both fields start null.
   */
  public static final class Builder implements PayBillsComponent2.Builder {
    public QmCardBillsView payBillsContract;

    public AppComponent appComponent;

    public Builder() {}

    /**
     * Missing view() or appComponent() calls raise IllegalStateException naming the type. Null
     * arguments never get this far because the setters throw NullPointerException.
     */
    @Override
    public PayBillsComponent2 build() {
      Preconditions.checkBuilderRequirement(payBillsContract, QmCardBillsView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PayBillsComponent(appComponent, payBillsContract);
    }

    @Override
    public Builder view(QmCardBillsView view) {
      this.payBillsContract = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This provider and the five after it call AppComponent on every get() with no caching, and turn
   * a null into a NullPointerException with a fixed message.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
