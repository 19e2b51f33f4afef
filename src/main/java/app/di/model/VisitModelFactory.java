package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.VisitModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a VisitModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class VisitModelFactory implements Factory<VisitModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VisitModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VisitModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    VisitModel instance = new VisitModel(repositoryManagerProvider.get());
    VisitModelMembersInjector.injectGson(instance, gsonProvider.get());
    VisitModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static VisitModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new VisitModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
