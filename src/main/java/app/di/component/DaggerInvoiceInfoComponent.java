/*
 * Builds the objects InvoiceInfoActivity needs and sets its presenter. Builder.build() requires an
 * InvoiceView and an AppComponent and hands both to initialize(), which wires providers from them.
 * The model is made from the repository manager, Gson and Application. The presenter is made from
 * that model, the view, the error handler, Application, image loader and app manager. Both are
 * cached for the life of one component instance and created lazily, the first time inject() runs.
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.InvoiceInfoModel;
import com.cyvitec.cloud_shop.mvp.presenter.InvoiceInfoPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.InvoiceInfoActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.InvoiceView;
import app.di.model.InvoiceInfoModelFactory;
import app.di.presenter.InvoiceInfoPresenterFactory;
import app.ui.injection.CyvitecBaseActivityMembersInjector;
import app.di.component.AppComponentProviders.RepositoryManagerProvider;
import app.di.component.AppComponentProviders.GsonProvider;
import app.di.component.AppComponentProviders.ApplicationProvider;
import app.di.component.AppComponentProviders.RxErrorHandlerProvider;
import app.di.component.AppComponentProviders.ImageLoaderProvider;
import app.di.component.AppComponentProviders.AppManagerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape of the Dagger-generated implementation of InvoiceInfoComponent, for InvoiceInfoActivity. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class DaggerInvoiceInfoComponent implements InvoiceInfoComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized by DoubleCheck: the factory runs on the first get() only, and later calls return the
   * cached model even when made from several threads.
   */
  private Provider<InvoiceInfoModel> invoiceInfoModelProvider;

  /**
   * Always returns the InvoiceView given to the Builder, never a new instance.
   */
  private Provider<InvoiceView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached the same way as the model, so repeated inject() calls on one component hand out a
   * single shared presenter.
   */
  private Provider<InvoiceInfoPresenter> invoiceInfoPresenterProvider;

  /**
   * Only build() reaches this constructor, after both required arguments have been checked.
   */
  private DaggerInvoiceInfoComponent(AppComponent appComponent, InvoiceView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static InvoiceInfoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final InvoiceView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.invoiceInfoModelProvider =
        DoubleCheck.provider(
            InvoiceInfoModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw cast discards the InvoiceInfoModel type argument so the model provider fits the
    // factory's parameter; the suppressed unchecked and rawtypes warnings exist for this line.
    this.invoiceInfoPresenterProvider =
        DoubleCheck.provider(
            InvoiceInfoPresenterFactory.create(
                (Provider) invoiceInfoModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(InvoiceInfoActivity instance) {
    injectInvoiceInfoActivity(instance);
  }

  private InvoiceInfoActivity injectInvoiceInfoActivity(InvoiceInfoActivity instance) {
    // The first get() constructs the model and then the presenter; the app's base-activity
    // injector stores the result on the activity.
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, invoiceInfoPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements InvoiceInfoComponent.Builder {
    private InvoiceView view;

    private AppComponent appComponent;

    @Override
    public Builder view(InvoiceView view) {
      // A null view throws NullPointerException here immediately. A second call overwrites the
      // earlier value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public InvoiceInfoComponent build() {
      // If either setter was skipped this throws IllegalStateException naming that type, with the
      // view checked first. Example: calling only appComponent(...) then build() fails on
      // InvoiceView.
      Preconditions.checkBuilderRequirement(view, InvoiceView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInvoiceInfoComponent(appComponent, view);
    }
  }
}
