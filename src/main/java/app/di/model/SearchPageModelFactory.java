package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.SearchPageModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SearchPageModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class SearchPageModelFactory implements Factory<SearchPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchPageModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchPageModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    SearchPageModel instance = new SearchPageModel(repositoryManagerProvider.get());
    SearchPageModelMembersInjector.injectGson(instance, gsonProvider.get());
    SearchPageModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SearchPageModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchPageModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
