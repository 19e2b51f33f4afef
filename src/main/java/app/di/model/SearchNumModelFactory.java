package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.SearchNumModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SearchNumModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class SearchNumModelFactory implements Factory<SearchNumModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchNumModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchNumModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    SearchNumModel instance = new SearchNumModel(repositoryManagerProvider.get());
    SearchNumModelMembersInjector.injectGson(instance, gsonProvider.get());
    SearchNumModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SearchNumModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchNumModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
