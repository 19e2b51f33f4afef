/*
 * Creates a new CustomerDetailModel on every get() call. The model is built from the repository
 * manager provider's value. Its Gson and Application values are then passed to the static helpers
 * of CustomerDetailModelMembersInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CustomerDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerDetailModelFactory implements Factory<CustomerDetailModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public CustomerDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CustomerDetailModel get() {
    // The helpers write into an existing instance, so the constructor runs before the Gson and
    // Application values are available to the model.
    CustomerDetailModel instance = new CustomerDetailModel(repositoryManagerProvider.get());
    CustomerDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    CustomerDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; each call makes a new factory with no shared cache.
   */
  public static CustomerDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CustomerDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
