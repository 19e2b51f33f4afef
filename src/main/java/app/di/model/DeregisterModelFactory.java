package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.DeregisterModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DeregisterModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class DeregisterModelFactory implements Factory<DeregisterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeregisterModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeregisterModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    DeregisterModel instance = new DeregisterModel(repositoryManagerProvider.get());
    DeregisterModelMembersInjector.injectGson(instance, gsonProvider.get());
    DeregisterModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static DeregisterModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DeregisterModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
