package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.DiscoveryModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DiscoveryModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class DiscoveryModelFactory implements Factory<DiscoveryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DiscoveryModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DiscoveryModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    DiscoveryModel instance = new DiscoveryModel(repositoryManagerProvider.get());
    DiscoveryModelMembersInjector.injectGson(instance, gsonProvider.get());
    DiscoveryModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static DiscoveryModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DiscoveryModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
