/*
 * Builds a SearchShopNewModel by passing the repository manager to its constructor and then
 * writing Gson and Application into it through SearchShopNewModelMembersInjector's static setters.
 * The three providers are kept from construction and asked again on each build, so each model
 * holds what they return at that moment.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.SearchShopNewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SearchShopNewModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class SearchShopNewModelFactory implements Factory<SearchShopNewModel> {
  /**
   * Providers are stored, not their values; get() asks each of them again on every build.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchShopNewModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Providers are called in the order repository manager, Gson, Application; if any of them
   * throws, the build stops and no model is returned.
   */
  @Override
  public SearchShopNewModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    SearchShopNewModel instance = new SearchShopNewModel(repositoryManagerProvider.get());
    SearchShopNewModelMembersInjector.injectGson(instance, gsonProvider.get());
    SearchShopNewModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Only forwards the providers in constructor order without checking them, so a null provider is
   * accepted here and fails only when get() calls it.
   */
  public static SearchShopNewModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchShopNewModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
