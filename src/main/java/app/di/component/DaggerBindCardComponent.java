/*
 * Connects one BindCardActivity to a BindCardPresenter. The Builder accepts a non-null QmCardView
 * and AppComponent, build() confirms both, and the constructor calls initialize to link the
 * providers in dependency order. Creating the model and presenter is deferred to the first
 * presenter get() inside inject. After that, the component keeps returning the same presenter. The
 * AppComponent adapters, by contrast, ask the AppComponent afresh on each get().
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.BindCardModel;
import com.cyvitec.cloud_shop.mvp.presenter.BindCardPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.BindCardActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.QmCardView;
import app.di.model.BindCardModelFactory;
import app.di.presenter.BindCardPresenterFactory;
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
 * Hand-written in the shape of the Dagger-generated implementation of BindCardComponent, for BindCardActivity. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class DaggerBindCardComponent implements BindCardComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<BindCardModel> bindCardModelProvider;

  private Provider<QmCardView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<BindCardPresenter> bindCardPresenterProvider;

  private DaggerBindCardComponent(AppComponent appComponent, QmCardView viewParam) {
    initialize(appComponent, viewParam);
  }

  /**
   * Starting point for building; build() fails unless view and appComponent have both been given.
   */
  public static BindCardComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final QmCardView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck keeps the model built on the first get() and returns it for every later get().
    this.bindCardModelProvider =
        DoubleCheck.provider(
            BindCardModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Serves the bound view unchanged on each get(); the builder has already ruled out null.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw Provider cast removes the model's type argument so the factory will take it,
    // whatever model type the factory's parameter names. Its warnings are the ones suppressed
    // here.
    this.bindCardPresenterProvider =
        DoubleCheck.provider(
            BindCardPresenterFactory.create(
                (Provider) bindCardModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(BindCardActivity instance) {
    injectBindCardActivity(instance);
  }

  /**
   * Getting the presenter here builds it, and the model behind it, on first use only. The activity
   * and the presenter then go to injectMPresenter.
   */
  private BindCardActivity injectBindCardActivity(BindCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, bindCardPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BindCardComponent.Builder {
    private QmCardView view;

    private AppComponent appComponent;

    @Override
    public Builder view(QmCardView view) {
      // Null is turned away immediately with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BindCardComponent build() {
      // An unset requirement makes build() throw IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(view, QmCardView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBindCardComponent(appComponent, view);
    }
  }
}
