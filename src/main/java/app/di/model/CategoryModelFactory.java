package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CategoryModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CategoryModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class CategoryModelFactory implements Factory<CategoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CategoryModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CategoryModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    CategoryModel instance = new CategoryModel(repositoryManagerProvider.get());
    CategoryModelMembersInjector.injectGson(instance, gsonProvider.get());
    CategoryModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static CategoryModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CategoryModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
