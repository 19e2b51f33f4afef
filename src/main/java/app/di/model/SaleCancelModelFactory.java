/*
 * Creates a new SaleCancelModel on every get() call. The model is built from the repository
 * manager provider's value. Its Gson and Application values are then passed to the static helpers
 * of SaleCancelModelMembersInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.SaleCancelModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleCancelModelFactory implements Factory<SaleCancelModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public SaleCancelModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SaleCancelModel get() {
    // The helpers need an existing object, so the constructor body runs before the Gson and
    // Application values are written.
    SaleCancelModel instance = new SaleCancelModel(repositoryManagerProvider.get());
    SaleCancelModelMembersInjector.injectGson(instance, gsonProvider.get());
    SaleCancelModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; it keeps no cache between calls.
   */
  public static SaleCancelModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SaleCancelModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
