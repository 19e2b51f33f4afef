/*
 * Dagger factory returning a newly constructed RefundApplyModel from every get(). The repository
 * manager enters through the constructor, and Gson and Application follow through
 * RefundApplyModelInjector. The providers are consulted only inside get(), so nothing is resolved
 * when the factory is built.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.RefundApplyModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundApplyModelFactory implements Factory<RefundApplyModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public RefundApplyModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RefundApplyModel get() {
    // Because the setters run after construction, the constructor sees gson and application still
    // unset.
    RefundApplyModel instance = new RefundApplyModel(repositoryManagerProvider.get());
    RefundApplyModelInjector.injectGson(instance, gsonProvider.get());
    RefundApplyModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; it reads none of the providers.
   */
  public static RefundApplyModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RefundApplyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
