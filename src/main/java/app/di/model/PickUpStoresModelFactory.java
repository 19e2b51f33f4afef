/*
 * Produces PickUpStoresModel objects for the dependency graph. get() takes one value from each of
 * the three stored providers and passes the repository manager to the constructor. It then sets
 * Gson and Application through the static setters in PickUpStoresModelMembersInjector, so the
 * model is complete only after get() returns.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.PickUpStoresModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PickUpStoresModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class PickUpStoresModelFactory implements Factory<PickUpStoresModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PickUpStoresModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PickUpStoresModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    PickUpStoresModel instance = new PickUpStoresModel(repositoryManagerProvider.get());
    // Gson goes in before Application. If either provider throws, get() fails and the partly built
    // model is never handed out.
    PickUpStoresModelMembersInjector.injectGson(instance, gsonProvider.get());
    PickUpStoresModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Does the same as calling the constructor. A null provider is stored as it is and fails only at
   * the first get().
   */
  public static PickUpStoresModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PickUpStoresModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
