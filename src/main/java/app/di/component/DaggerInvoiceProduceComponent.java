/*
 * Builds the objects InvoiceProduceActivity needs and sets its presenter. The Builder gathers a
 * MessageView and an AppComponent, and build() passes them through the constructor to
 * initialize(), which chains the providers. The model depends on the repository manager, Gson and
 * Application from the AppComponent. The presenter depends on that model, the MessageView and
 * further AppComponent services. Model and presenter are built lazily and cached, so each exists
 * at most once per component instance.
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.InvoiceProduceModel;
import com.cyvitec.cloud_shop.mvp.presenter.InvoiceProducePresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.InvoiceProduceActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.MessageView;
import app.di.model.InvoiceProduceModelFactory;
import app.di.presenter.InvoiceProducePresenterFactory;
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
 * Hand-written in the shape of the Dagger-generated implementation of InvoiceProduceComponent, for InvoiceProduceActivity. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class DaggerInvoiceProduceComponent implements InvoiceProduceComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck wraps this provider so the model is created on the first get() and reused
   * afterwards; creation is guarded against concurrent first calls.
   */
  private Provider<InvoiceProduceModel> invoiceProduceModelProvider;

  /**
   * Hands back the MessageView supplied to the Builder on each get(); it never creates a view.
   */
  private Provider<MessageView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Also cached, and building the presenter pulls the cached model, so both objects are shared by
   * every inject() call on this component.
   */
  private Provider<InvoiceProducePresenter> invoiceProducePresenterProvider;

  /**
   * Reachable only through Builder.build(), after both inputs have been checked.
   */
  private DaggerInvoiceProduceComponent(AppComponent appComponent, MessageView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static InvoiceProduceComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final MessageView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.invoiceProduceModelProvider =
        DoubleCheck.provider(
            InvoiceProduceModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Casting the model provider to raw Provider drops its InvoiceProduceModel type argument so
    // the factory accepts it; the method's suppressed warnings cover this cast.
    this.invoiceProducePresenterProvider =
        DoubleCheck.provider(
            InvoiceProducePresenterFactory.create(
                (Provider) invoiceProduceModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(InvoiceProduceActivity instance) {
    // Example: inject(a) then inject(b) on one component gives both activities one presenter.
    // Build a new component to get a separate one.
    injectInvoiceProduceActivity(instance);
  }

  private InvoiceProduceActivity injectInvoiceProduceActivity(InvoiceProduceActivity instance) {
    // The first get() here constructs the model and then the presenter. The app's base-activity
    // injector then assigns the presenter to the activity.
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, invoiceProducePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements InvoiceProduceComponent.Builder {
    private MessageView view;

    private AppComponent appComponent;

    @Override
    public Builder view(MessageView view) {
      // Rejects null with NullPointerException straight away; calling again keeps only the latest
      // view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public InvoiceProduceComponent build() {
      // An unset view or AppComponent makes build() throw IllegalStateException naming that type.
      // The view is checked first, and setter order does not matter.
      Preconditions.checkBuilderRequirement(view, MessageView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInvoiceProduceComponent(appComponent, view);
    }
  }
}
