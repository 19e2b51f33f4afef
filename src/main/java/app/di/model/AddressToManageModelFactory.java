/*
 * Creates a new AddressToManageModel on every get() call. It constructs the model from the
 * repository manager provider's value, then fetches a Gson and an Application and passes them to
 * injectGson and injectApplication of AddressToManageModelInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.AddressToManageModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressToManageModelFactory implements Factory<AddressToManageModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public AddressToManageModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddressToManageModel get() {
    // Construction precedes the two helper calls because they receive the finished instance, so
    // the constructor body runs without those values.
    AddressToManageModel instance = new AddressToManageModel(repositoryManagerProvider.get());
    AddressToManageModelInjector.injectGson(instance, gsonProvider.get());
    AddressToManageModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; nothing is cached between calls.
   */
  public static AddressToManageModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddressToManageModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
