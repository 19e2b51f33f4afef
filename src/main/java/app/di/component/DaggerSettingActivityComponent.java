/*
 * Supplies SettingActivity with a SettingPresenter built from a SettingModel and an UpdateView.
 * The Builder validates its two inputs and calls the private constructor, which runs initialize to
 * chain providers over the AppComponent into a cached model provider and a cached presenter
 * provider. inject then fetches the presenter, which builds model and presenter on the first call,
 * and sets it on the activity. One application provider feeds both the model factory and the
 * presenter factory.
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.SettingModel;
import com.cyvitec.cloud_shop.mvp.presenter.SettingPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.SettingActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.UpdateView;
import app.di.model.SettingModelFactory;
import app.di.presenter.SettingPresenterFactory;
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
 * Hand-written in the shape of the Dagger-generated implementation of SettingComponent, for SettingActivity. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class DaggerSettingActivityComponent implements SettingComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SettingModel> settingModelProvider;

  private Provider<UpdateView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  /**
   * Private; construction goes only through Builder.build, which has already checked both
   * arguments.
   */
  private DaggerSettingActivityComponent(AppComponent appComponent, UpdateView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static SettingComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final UpdateView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck caches the model, so the presenter factory gets the same SettingModel on each
    // request from this component.
    this.settingModelProvider =
        DoubleCheck.provider(
            SettingModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw cast lets the SettingModel provider be passed where the presenter factory's
    // parameter names a different type argument. The compiler does not check that pairing, hence
    // the suppressed unchecked and rawtypes warnings.
    this.settingPresenterProvider =
        DoubleCheck.provider(
            SettingPresenterFactory.create(
                (Provider) settingModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SettingActivity instance) {
    injectSettingActivity(instance);
  }

  /**
   * Reading the presenter provider is where the model and presenter are first built; later injects
   * reuse both. The activity comes back as the same object, now holding its presenter.
   */
  private SettingActivity injectSettingActivity(SettingActivity instance) {
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, settingPresenterProvider.get());
    return instance;
  }

  /**
   * Private, so callers reach it only through builder(), typed as the SettingComponent.Builder
   * interface.
   */
  private static final class Builder implements SettingComponent.Builder {
    private UpdateView view;

    private AppComponent appComponent;

    @Override
    public Builder view(UpdateView view) {
      // Null is refused here at once, and a second call replaces the earlier value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SettingComponent build() {
      // Throws when view or appComponent was never supplied, so the constructor never receives
      // null.
      Preconditions.checkBuilderRequirement(view, UpdateView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSettingActivityComponent(appComponent, view);
    }
  }
}
