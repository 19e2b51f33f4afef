/*
 * Dagger factory that builds a new CitySelectModel on every get(). The repository manager goes
 * through the constructor, and Gson and Application are then set through CitySelectModelInjector.
 * The providers are read only inside get(), never when the factory is created.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CitySelectModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CitySelectModelFactory implements Factory<CitySelectModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public CitySelectModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CitySelectModel get() {
    // The field values are set after the constructor returns, so the constructor sees gson and
    // application unset unless it assigns them itself.
    CitySelectModel instance = new CitySelectModel(repositoryManagerProvider.get());
    CitySelectModelInjector.injectGson(instance, gsonProvider.get());
    CitySelectModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor; each call creates a separate factory.
   */
  public static CitySelectModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CitySelectModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
