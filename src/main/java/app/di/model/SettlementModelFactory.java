package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.SettlementModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SettlementModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class SettlementModelFactory implements Factory<SettlementModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SettlementModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettlementModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    SettlementModel instance = new SettlementModel(repositoryManagerProvider.get());
    SettlementModelMembersInjector.injectGson(instance, gsonProvider.get());
    SettlementModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SettlementModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SettlementModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
