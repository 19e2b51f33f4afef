/*
 * Dagger factory for CategoryListModel. The three providers are kept until get(), which passes the
 * repository manager to the constructor and then sets gson and application through
 * CategoryListModelMembersInjector's static methods.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CategoryListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CategoryListModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class CategoryListModelFactory implements Factory<CategoryListModel> {
  /**
   * Held unresolved; get() calls it once per model built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CategoryListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CategoryListModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    CategoryListModel instance = new CategoryListModel(repositoryManagerProvider.get());
    // Field injection follows construction, so nothing the CategoryListModel constructor does can
    // rely on gson or application yet.
    CategoryListModelMembersInjector.injectGson(instance, gsonProvider.get());
    CategoryListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static creation helper matching the constructor. A null provider is accepted here and only
   * fails when get() calls it.
   */
  public static CategoryListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CategoryListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
