/*
 * Produces NewCategoryFragmentModel objects for the dependency graph. get() takes one value from
 * each of the three stored providers and passes the repository manager to the constructor. It then
 * hands Gson and Application to the static setters in NewCategoryFragmentModelMembersInjector, so
 * the model is complete only once get() returns.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.NewCategoryFragmentModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a NewCategoryFragmentModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class NewCategoryFragmentModelFactory implements Factory<NewCategoryFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NewCategoryFragmentModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewCategoryFragmentModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    NewCategoryFragmentModel instance = new NewCategoryFragmentModel(repositoryManagerProvider.get());
    // Gson is set before Application. If either provider throws, get() fails and the half-built
    // model is never returned.
    NewCategoryFragmentModelMembersInjector.injectGson(instance, gsonProvider.get());
    NewCategoryFragmentModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Does the same as calling the constructor. The providers are stored without checks, so a null
   * provider fails only at the first get().
   */
  public static NewCategoryFragmentModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NewCategoryFragmentModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
