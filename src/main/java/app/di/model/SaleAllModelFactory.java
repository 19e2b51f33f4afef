package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.SaleAllModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SaleAllModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class SaleAllModelFactory implements Factory<SaleAllModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SaleAllModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SaleAllModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    SaleAllModel instance = new SaleAllModel(repositoryManagerProvider.get());
    SaleAllModelMembersInjector.injectGson(instance, gsonProvider.get());
    SaleAllModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SaleAllModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SaleAllModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
