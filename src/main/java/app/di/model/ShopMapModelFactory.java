package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.ShopMapModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ShopMapModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class ShopMapModelFactory implements Factory<ShopMapModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ShopMapModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShopMapModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    ShopMapModel instance = new ShopMapModel(repositoryManagerProvider.get());
    ShopMapModelMembersInjector.injectGson(instance, gsonProvider.get());
    ShopMapModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ShopMapModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ShopMapModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
