package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.SearchAllModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SearchAllModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class SearchAllModelFactory implements Factory<SearchAllModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchAllModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchAllModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    SearchAllModel instance = new SearchAllModel(repositoryManagerProvider.get());
    SearchAllModelMembersInjector.injectGson(instance, gsonProvider.get());
    SearchAllModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SearchAllModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchAllModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
