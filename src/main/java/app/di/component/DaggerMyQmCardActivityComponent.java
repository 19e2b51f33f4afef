/*
 * Builds the objects MyQmCardActivity needs and sets its presenter, though the class implements
 * MyQmCardComponent. The Builder collects a QmCardAccountView and an AppComponent, and build()
 * hands them to initialize(), which chains the providers. The model draws the repository manager,
 * Gson and Application from the AppComponent. The presenter draws that model, the view and further
 * AppComponent services. Both are created on the first inject() and cached for the component's
 * lifetime.
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.MyQmCardModel;
import com.cyvitec.cloud_shop.mvp.presenter.MyQmCardPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.MyQmCardActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.QmCardAccountView;
import app.di.model.MyQmCardModelFactory;
import app.di.presenter.MyQmCardPresenterFactory;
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
 * Hand-written in the shape of the Dagger-generated implementation of MyQmCardComponent, for MyQmCardActivity. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class DaggerMyQmCardActivityComponent implements MyQmCardComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck caches this provider's result, so the model factory runs only on the first get(),
   * even under concurrent first calls.
   */
  private Provider<MyQmCardModel> myQmCardModelProvider;

  /**
   * Returns the QmCardAccountView given to the Builder on every get().
   */
  private Provider<QmCardAccountView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached as well, and it reads the cached model, so one component instance yields one model and
   * one presenter.
   */
  private Provider<MyQmCardPresenter> myQmCardPresenterProvider;

  /**
   * Private; only Builder.build() creates instances, after checking both inputs.
   */
  private DaggerMyQmCardActivityComponent(AppComponent appComponent, QmCardAccountView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static MyQmCardComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final QmCardAccountView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.myQmCardModelProvider =
        DoubleCheck.provider(
            MyQmCardModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw Provider cast removes the MyQmCardModel type argument so the model provider matches
    // the factory parameter; the method's suppressed warnings cover it.
    this.myQmCardPresenterProvider =
        DoubleCheck.provider(
            MyQmCardPresenterFactory.create(
                (Provider) myQmCardModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MyQmCardActivity instance) {
    injectMyQmCardActivity(instance);
  }

  private MyQmCardActivity injectMyQmCardActivity(MyQmCardActivity instance) {
    // The first get() constructs the model and presenter. The framework's base-activity injector
    // then sets the presenter, and repeat injections through this component reuse it.
    BaseActivity_MembersInjector.injectMPresenter(instance, myQmCardPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements MyQmCardComponent.Builder {
    private QmCardAccountView view;

    private AppComponent appComponent;

    @Override
    public Builder view(QmCardAccountView view) {
      // Null throws NullPointerException right here; a second call overwrites the first view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyQmCardComponent build() {
      // Throws IllegalStateException naming the unset type if either setter was skipped; the view
      // is checked before the AppComponent.
      Preconditions.checkBuilderRequirement(view, QmCardAccountView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyQmCardActivityComponent(appComponent, view);
    }
  }
}
