package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.FlashListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a FlashListModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class FlashListModelFactory implements Factory<FlashListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FlashListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FlashListModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    FlashListModel instance = new FlashListModel(repositoryManagerProvider.get());
    FlashListModelMembersInjector.injectGson(instance, gsonProvider.get());
    FlashListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static FlashListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FlashListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
