/*
 * Dagger factory that produces BuyShopDetailModel. get() builds the model with the repository
 * manager as its constructor argument, then passes the new object to the static field setters of
 * BuyShopDetailModelMembersInjector for Gson and Application. The providers are held unresolved
 * until get() runs.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.BuyShopDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BuyShopDetailModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class BuyShopDetailModelFactory implements Factory<BuyShopDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BuyShopDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BuyShopDetailModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    BuyShopDetailModel instance = new BuyShopDetailModel(repositoryManagerProvider.get());
    // These setters run after the constructor, so code inside the BuyShopDetailModel constructor
    // finds gson and application still unset.
    BuyShopDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    BuyShopDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor; it does not check the three
   * providers.
   */
  public static BuyShopDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BuyShopDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
