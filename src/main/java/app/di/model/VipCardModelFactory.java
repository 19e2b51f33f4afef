package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.VipCardModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a VipCardModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class VipCardModelFactory implements Factory<VipCardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VipCardModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VipCardModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    VipCardModel instance = new VipCardModel(repositoryManagerProvider.get());
    VipCardModelMembersInjector.injectGson(instance, gsonProvider.get());
    VipCardModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static VipCardModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new VipCardModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
