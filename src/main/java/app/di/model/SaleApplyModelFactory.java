package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.SaleApplyModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SaleApplyModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class SaleApplyModelFactory implements Factory<SaleApplyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SaleApplyModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SaleApplyModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    SaleApplyModel instance = new SaleApplyModel(repositoryManagerProvider.get());
    SaleApplyModelMembersInjector.injectGson(instance, gsonProvider.get());
    SaleApplyModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SaleApplyModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SaleApplyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
