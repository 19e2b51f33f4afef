package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.BindCardModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BindCardModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class BindCardModelFactory implements Factory<BindCardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BindCardModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BindCardModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    BindCardModel instance = new BindCardModel(repositoryManagerProvider.get());
    BindCardModelMembersInjector.injectGson(instance, gsonProvider.get());
    BindCardModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static BindCardModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BindCardModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
