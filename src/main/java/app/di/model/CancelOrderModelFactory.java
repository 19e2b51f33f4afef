/*
 * Dagger factory for CancelOrderModel that stores three providers and defers every lookup to
 * get(). There, the repository manager feeds the constructor, and
 * CancelOrderModelMembersInjector's static setters then fill gson and application on the new
 * object.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CancelOrderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CancelOrderModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class CancelOrderModelFactory implements Factory<CancelOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CancelOrderModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CancelOrderModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    CancelOrderModel instance = new CancelOrderModel(repositoryManagerProvider.get());
    // Because these setters run after construction, code inside the CancelOrderModel constructor
    // sees gson and application still unset.
    CancelOrderModelMembersInjector.injectGson(instance, gsonProvider.get());
    CancelOrderModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static helper equivalent to the public constructor. The providers are stored unchecked, so a
   * null one fails only when get() first uses it.
   */
  public static CancelOrderModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CancelOrderModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
