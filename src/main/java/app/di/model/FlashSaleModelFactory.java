package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.FlashSaleModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a FlashSaleModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class FlashSaleModelFactory implements Factory<FlashSaleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FlashSaleModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FlashSaleModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    FlashSaleModel instance = new FlashSaleModel(repositoryManagerProvider.get());
    FlashSaleModelMembersInjector.injectGson(instance, gsonProvider.get());
    FlashSaleModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static FlashSaleModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FlashSaleModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
