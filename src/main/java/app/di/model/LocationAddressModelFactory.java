/*
 * Creates a new LocationAddressModel on every get() call. The model is built from the repository
 * manager provider's value. Its Gson and Application values are then passed to the static helpers
 * of LocationAddressModelMembersInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.LocationAddressModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationAddressModelFactory implements Factory<LocationAddressModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public LocationAddressModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationAddressModel get() {
    // The helpers need the constructed object, so the constructor runs before the Gson and
    // Application values are written into it.
    LocationAddressModel instance = new LocationAddressModel(repositoryManagerProvider.get());
    LocationAddressModelMembersInjector.injectGson(instance, gsonProvider.get());
    LocationAddressModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; nothing is cached, and each call yields a new factory.
   */
  public static LocationAddressModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LocationAddressModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
