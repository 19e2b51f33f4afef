/*
 * Wires the pay-password verification screen: a Builder gathers a VerifyView and an AppComponent,
 * the constructor chains providers from them, and inject sets the activity's presenter through the
 * framework's BaseActivity injector. Forwarding providers look up app-wide services on every call
 * and throw on null, while the verification model and presenter are made once per component and
 * reused afterwards.
 */
package app.di.component;

import android.app.Application;

import app.di.model.VerifyPayPwdModelFactory;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.VerifyPayPwdModel;
import com.cyvitec.cloud_shop.mvp.presenter.VerifyPayPwdPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.VerifyPayPwdActivity;

import app.contract.VerifyView;
import app.di.presenter.VerifyPayPwdPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVerifyPayPwdActivityComponent implements VerifyPayPwdComponent {
  /**
   * Set only by initialize, which the constructor calls, so none is null once construction
   * completes.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;
  public Provider<Gson> gsonProvider;
  public Provider<Application> applicationProvider;
  public Provider<VerifyPayPwdModel> verifyPayPwdModelProvider;
  public Provider<VerifyView> view;
  public Provider<RxErrorHandler> rxErrorHandlerProvider;
  public Provider<ImageLoader> imageLoaderProvider;
  public Provider<AppManager> appManagerProvider;
  public Provider<VerifyPayPwdPresenter> verifyPayPwdPresenterProvider;
  public DaggerVerifyPayPwdActivityComponent(AppComponent appComponent, VerifyView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static VerifyPayPwdComponent.Builder builder() {
    return new Builder();
  }


  /**
   * Each step uses only providers assigned earlier: the model provider needs the first three, and
   * the presenter factory needs the model, view and handler providers. Moving the presenter line
   * up would pass null providers. DoubleCheck defers any construction to the first get.
   */
  public final void initialize(final AppComponent appComponent, final VerifyView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck keeps the first model the factory gives and returns it afterwards, so repository
    // manager, Gson and application are fetched once for the model.
    this.verifyPayPwdModelProvider = DoubleCheck.provider(VerifyPayPwdModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The builder already refused null, so this provider always returns that one non-null view.
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The presenter is made on the first get, building the cached model on the way, and that same
    // presenter is returned on each later get.
    this.verifyPayPwdPresenterProvider = DoubleCheck.provider(VerifyPayPwdPresenterFactory.create((Provider) verifyPayPwdModelProvider, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(VerifyPayPwdActivity activity) {
    // Forwards to injectVerifyPayPwdActivity and ignores its result.
    injectVerifyPayPwdActivity(activity);
  }

  /**
   * Injects through BaseActivity_MembersInjector.injectMPresenter. Two activities injected by the
   * same component would hold the same presenter; the given instance is returned.
   */
  public final VerifyPayPwdActivity injectVerifyPayPwdActivity(VerifyPayPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, verifyPayPwdPresenterProvider.get());
    return instance;
  }

  /**
   * Setters throw a NullPointerException immediately on null; a repeated setter call replaces the
   * stored value.
   */
  public static final class Builder implements VerifyPayPwdComponent.Builder {
    public VerifyView view;

    public AppComponent appComponent;

    @Override
    public Builder view(VerifyView viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public VerifyPayPwdComponent build() {
      // Throws IllegalStateException unless both view() and appComponent() were called.
      Preconditions.checkBuilderRequirement(view, VerifyView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Building again gives a separate component whose presenter is a different object.
      return new DaggerVerifyPayPwdActivityComponent(appComponent, view);
    }
  }

  /**
   * Every get calls AppComponent.repositoryManager afresh; a null answer throws a
   * NullPointerException with the message below.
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

  /**
   * Consumed by the model factory only, so it is read once per component when the model is
   * created.
   */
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

  /**
   * Given to both factories, so it is read once for the model and once for the presenter.
   */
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

  /**
   * Only the presenter uses it, and the presenter is cached after its first creation.
   */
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

  /**
   * Forwards the image loader with the same null check as the others.
   */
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

  /**
   * Stateless apart from the AppComponent; each get repeats the lookup.
   */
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
