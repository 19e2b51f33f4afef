package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.PoiSearchModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PoiSearchModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class PoiSearchModelFactory implements Factory<PoiSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PoiSearchModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PoiSearchModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    PoiSearchModel instance = new PoiSearchModel(repositoryManagerProvider.get());
    PoiSearchModelMembersInjector.injectGson(instance, gsonProvider.get());
    PoiSearchModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static PoiSearchModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PoiSearchModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
