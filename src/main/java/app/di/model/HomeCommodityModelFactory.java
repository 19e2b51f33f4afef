/*
 * Dagger factory that creates a fresh HomeCommodityModel for each get() call. It passes the
 * repository manager to the constructor and then hands Gson and Application to
 * HomeCommodityModelInjector. Because the providers are queried inside get(), each model receives
 * whatever they supply at that moment.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.HomeCommodityModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCommodityModelFactory implements Factory<HomeCommodityModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public HomeCommodityModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeCommodityModel get() {
    // The constructor runs before the two setters, so it cannot rely on gson or application being
    // present.
    HomeCommodityModel instance = new HomeCommodityModel(repositoryManagerProvider.get());
    HomeCommodityModelInjector.injectGson(instance, gsonProvider.get());
    HomeCommodityModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static builder equal to calling the constructor; the providers are stored, not read.
   */
  public static HomeCommodityModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeCommodityModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
