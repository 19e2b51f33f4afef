/*
 * Creates a new AddAddressModel on every get() call. The model is built from the repository
 * manager provider's value. Its Gson and Application values are then handed to the static helpers
 * of AddAddressModelMembersInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.AddAddressModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAddressModelFactory implements Factory<AddAddressModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public AddAddressModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddAddressModel get() {
    // Construction must come first because the injector helpers need an existing instance, so the
    // constructor body runs before those two values are set.
    AddAddressModel instance = new AddAddressModel(repositoryManagerProvider.get());
    AddAddressModelMembersInjector.injectGson(instance, gsonProvider.get());
    AddAddressModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; it keeps no cache.
   */
  public static AddAddressModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddAddressModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
