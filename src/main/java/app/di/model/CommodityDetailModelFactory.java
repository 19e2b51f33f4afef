/*
 * Dagger factory for CommodityDetailModel. get() resolves the repository manager for the
 * constructor, then resolves Gson and Application and stores them through
 * CommodityDetailModelMembersInjector's static setters. The providers stay unresolved between
 * calls, so each get() sees their current output.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CommodityDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CommodityDetailModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class CommodityDetailModelFactory implements Factory<CommodityDetailModel> {
  /**
   * Read only inside get().
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommodityDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommodityDetailModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    CommodityDetailModel instance = new CommodityDetailModel(repositoryManagerProvider.get());
    // These assignments follow the constructor, so the CommodityDetailModel constructor would find
    // both gson and application still unset.
    CommodityDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    CommodityDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static helper that only forwards to the constructor; a null provider surfaces as an exception
   * on the first get().
   */
  public static CommodityDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommodityDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
