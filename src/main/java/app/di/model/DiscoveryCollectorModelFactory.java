/*
 * Supplies DiscoveryCollectorModel objects. get() asks the repository-manager provider for the
 * constructor argument. It then hands the Gson and Application values to the static setters of
 * DiscoveryCollectorModelMembersInjector, so field injection here and through that injector runs
 * through the same two setters.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.DiscoveryCollectorModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DiscoveryCollectorModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class DiscoveryCollectorModelFactory implements Factory<DiscoveryCollectorModel> {
  /**
   * Only this provider feeds the constructor; the other two feed the field setters.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DiscoveryCollectorModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each of the three providers is asked exactly once per call, in the order repository manager,
   * Gson, Application. The model is returned only after both setters have run.
   */
  @Override
  public DiscoveryCollectorModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    DiscoveryCollectorModel instance = new DiscoveryCollectorModel(repositoryManagerProvider.get());
    DiscoveryCollectorModelMembersInjector.injectGson(instance, gsonProvider.get());
    DiscoveryCollectorModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor. It stores the three providers and calls none of them.
   */
  public static DiscoveryCollectorModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DiscoveryCollectorModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
