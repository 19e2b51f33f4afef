/*
 * Supplies ShopOrderListModel instances: get() passes the repository manager to the constructor,
 * then writes Gson and Application through ShopOrderListModelMembersInjector's static setters.
 * create() is a static shortcut that wraps the same three providers in a new factory.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.ShopOrderListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ShopOrderListModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class ShopOrderListModelFactory implements Factory<ShopOrderListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ShopOrderListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each provider is asked exactly once per call, in the order repository manager, Gson,
   * Application; if any of them throws, no model is returned.
   */
  @Override
  public ShopOrderListModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    ShopOrderListModel instance = new ShopOrderListModel(repositoryManagerProvider.get());
    ShopOrderListModelMembersInjector.injectGson(instance, gsonProvider.get());
    ShopOrderListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Passes the three providers on positionally, so their order must match the constructor's.
   */
  public static ShopOrderListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ShopOrderListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
