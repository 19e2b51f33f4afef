package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.MainModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MainModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class MainModelFactory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MainModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    MainModel instance = new MainModel(repositoryManagerProvider.get());
    MainModelMembersInjector.injectGson(instance, gsonProvider.get());
    MainModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MainModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MainModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
