/*
 * Implements QmCardListComponent: BuilderImpl collects a BlankView and an AppComponent,
 * initialize() chains providers from the AppComponent services through the model to a
 * QmCardListPresenter, and inject() sets that presenter on a QmCardListActivity. Each service
 * provider asks AppComponent again on every get() and rejects null. The model and presenter sit
 * behind DoubleCheck, so one component creates each at most once. Construction only wires
 * providers, and the first inject() triggers object creation.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.QmCardListModel;
import com.cyvitec.cloud_shop.mvp.presenter.QmCardListPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.QmCardListActivity;

import app.contract.BlankView;
import app.di.model.QmCardListModelFactory;
import app.di.presenter.QmCardListPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QmCardListComponentImpl implements QmCardListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<QmCardListModel> qmCardListModelProvider;

  /**
   * Wraps the builder's BlankView instance; each get() returns that same object.
   */
  private Provider<BlankView> qmCardListView;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached by DoubleCheck, so every activity injected through one component instance shares the
   * presenter.
   */
  private Provider<QmCardListPresenter> qmCardListPresenterProvider;

  private QmCardListComponentImpl(AppComponent appComponent, BlankView viewParam) {
    initialize(appComponent, viewParam);
  }

  /**
   * Start here; a fresh builder and a fresh build() give a component with its own cached objects.
   */
  public static QmCardListComponent.Builder builder() {
    return new BuilderImpl();
  }

  @Override
  public void inject(QmCardListActivity activity) {
    injectActivity(activity);
  }

  /**
   * Assignment order is required: the model factory needs the first three providers, and the
   * presenter factory needs all others, so moving a line earlier would hand a factory a null
   * field.
   */
  private void initialize(final AppComponent appComponent, final BlankView viewParam) {
    this.repositoryManagerProvider =
        new Provider<IRepositoryManager>() {
          @Override
          public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.gsonProvider =
        new Provider<Gson>() {
          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.applicationProvider =
        new Provider<Application>() {
          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Created lazily from the repository manager, Gson and Application providers; DoubleCheck
    // keeps the first instance.
    this.qmCardListModelProvider =
        DoubleCheck.provider(
            QmCardListModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The builder already refused null, so this always wraps a real view.
    this.qmCardListView = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new Provider<RxErrorHandler>() {
          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.imageLoaderProvider =
        new Provider<ImageLoader>() {
          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                appComponent.imageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.appManagerProvider =
        new Provider<AppManager>() {
          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The raw cast on the model provider removes the compile-time generic check on that argument.
    this.qmCardListPresenterProvider =
        DoubleCheck.provider(
            QmCardListPresenterFactory.create(
                (Provider) qmCardListModelProvider,
                qmCardListView,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * get() creates the presenter on first use; BaseActivity_MembersInjector.injectMPresenter then
   * places it on the activity.
   */
  private QmCardListActivity injectActivity(QmCardListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, qmCardListPresenterProvider.get());
    return instance;
  }

  private static final class BuilderImpl implements QmCardListComponent.Builder {
    private BlankView view;

    private AppComponent appComponent;

    private BuilderImpl() {}

    @Override
    public BuilderImpl view(BlankView view) {
      // Null fails immediately with NullPointerException, and a later call replaces the stored
      // view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BuilderImpl appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public QmCardListComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called.
      Preconditions.checkBuilderRequirement(view, BlankView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new QmCardListComponentImpl(appComponent, view);
    }
  }
}
