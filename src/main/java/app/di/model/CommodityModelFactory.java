package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CommodityModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CommodityModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class CommodityModelFactory implements Factory<CommodityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommodityModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommodityModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    CommodityModel instance = new CommodityModel(repositoryManagerProvider.get());
    CommodityModelMembersInjector.injectGson(instance, gsonProvider.get());
    CommodityModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static CommodityModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommodityModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
