/*
 * Dagger factory that builds a new ShopAddressModel on every get(). The repository manager goes to
 * the constructor, and Gson and Application are then handed to ShopAddressModelInjector. The
 * providers are read only during get(), never while the factory is being created.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.ShopAddressModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopAddressModelFactory implements Factory<ShopAddressModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public ShopAddressModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShopAddressModel get() {
    // The two setters run after this line, so the constructor must not depend on gson or
    // application.
    ShopAddressModel instance = new ShopAddressModel(repositoryManagerProvider.get());
    ShopAddressModelInjector.injectGson(instance, gsonProvider.get());
    ShopAddressModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor; every call returns a separate factory.
   */
  public static ShopAddressModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ShopAddressModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
