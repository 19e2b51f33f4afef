package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.SettingModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SettingModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class SettingModelFactory implements Factory<SettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SettingModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    SettingModel instance = new SettingModel(repositoryManagerProvider.get());
    SettingModelMembersInjector.injectGson(instance, gsonProvider.get());
    SettingModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SettingModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SettingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
