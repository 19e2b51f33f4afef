package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.IntegralModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a IntegralModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class IntegralModelFactory implements Factory<IntegralModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public IntegralModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IntegralModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    IntegralModel instance = new IntegralModel(repositoryManagerProvider.get());
    IntegralModelMembersInjector.injectGson(instance, gsonProvider.get());
    IntegralModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static IntegralModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new IntegralModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
