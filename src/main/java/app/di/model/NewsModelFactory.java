package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.NewsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a NewsModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class NewsModelFactory implements Factory<NewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NewsModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewsModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    NewsModel instance = new NewsModel(repositoryManagerProvider.get());
    NewsModelMembersInjector.injectGson(instance, gsonProvider.get());
    NewsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static NewsModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NewsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
