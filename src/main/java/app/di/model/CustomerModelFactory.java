/*
 * Creates a new CustomerModel on every get() call. It constructs the model from the repository
 * manager provider's value, then fetches a Gson and an Application and passes them to injectGson
 * and injectApplication of CustomerModelInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CustomerModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerModelFactory implements Factory<CustomerModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public CustomerModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CustomerModel get() {
    // The model must exist before the helper calls, so its constructor body runs without the Gson
    // and Application values.
    CustomerModel instance = new CustomerModel(repositoryManagerProvider.get());
    CustomerModelInjector.injectGson(instance, gsonProvider.get());
    CustomerModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; it keeps no cache.
   */
  public static CustomerModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CustomerModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
