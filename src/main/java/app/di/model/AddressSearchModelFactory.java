/*
 * Creates a new AddressSearchModel on every get() call. The model is built from the repository
 * manager provider's value. Its Gson and Application values are then passed to the static helpers
 * of AddressSearchModelMembersInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.AddressSearchModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressSearchModelFactory implements Factory<AddressSearchModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public AddressSearchModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddressSearchModel get() {
    // The instance has to exist before the helpers can write to it, so these values are not yet
    // set while the constructor runs.
    AddressSearchModel instance = new AddressSearchModel(repositoryManagerProvider.get());
    AddressSearchModelMembersInjector.injectGson(instance, gsonProvider.get());
    AddressSearchModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; each call yields a separate factory holding the same
   * three providers.
   */
  public static AddressSearchModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddressSearchModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
