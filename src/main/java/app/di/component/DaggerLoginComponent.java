/*
 * Builds the objects LoginActivity needs and sets its presenter. The Builder takes a UserView and
 * an AppComponent, build() validates them, and initialize() turns them into providers. The login
 * model is built from the repository manager, Gson and Application. The presenter is built from
 * that model, the view, error handler, Application, image loader and app manager. Nothing is
 * constructed until inject() first requests the presenter, and both objects are then cached per
 * component.
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.LoginModel;
import com.cyvitec.cloud_shop.mvp.presenter.LoginPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.LoginActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.UserView;
import app.di.model.LoginModelFactory;
import app.di.presenter.LoginPresenterFactory;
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
 * Hand-written in the shape of the Dagger-generated implementation of LoginComponent, for LoginActivity. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck makes this provider run its factory only on the first get(); afterwards it returns
   * the same LoginModel.
   */
  private Provider<LoginModel> loginModelProvider;

  /**
   * Returns the UserView given to the Builder each time; no view is ever created here.
   */
  private Provider<UserView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached like the model. Because the presenter factory reads the cached model provider, one
   * component yields exactly one model and one presenter.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Private, so a component exists only after build() has confirmed both inputs are set.
   */
  private DaggerLoginComponent(AppComponent appComponent, UserView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final UserView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.loginModelProvider =
        DoubleCheck.provider(
            LoginModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw Provider cast strips the LoginModel type argument so the model provider fits the
    // factory; the suppressed warnings on this method are for this cast.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenterFactory.create(
                (Provider) loginModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(LoginActivity instance) {
    injectLoginActivity(instance);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // Constructs the model and presenter on the first call, then sets the presenter through the
    // app's base-activity injector. Later injections through this component reuse that presenter.
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements LoginComponent.Builder {
    private UserView view;

    private AppComponent appComponent;

    @Override
    public Builder view(UserView view) {
      // Null input throws NullPointerException immediately; repeated calls keep the last view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LoginComponent build() {
      // Throws IllegalStateException naming the type when a setter was never called, checking the
      // view before the AppComponent.
      Preconditions.checkBuilderRequirement(view, UserView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(appComponent, view);
    }
  }
}
