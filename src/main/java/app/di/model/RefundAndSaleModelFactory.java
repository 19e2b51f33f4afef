/*
 * Builds a RefundAndSaleModel by passing the repository manager to its constructor and then
 * writing Gson and Application into it through RefundAndSaleModelMembersInjector's static setters.
 * The three providers are kept from construction and asked again on each build, so each model
 * holds what they return at that moment.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.RefundAndSaleModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RefundAndSaleModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class RefundAndSaleModelFactory implements Factory<RefundAndSaleModel> {
  /**
   * Providers are stored, not their values; get() asks each of them again on every build.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RefundAndSaleModelFactory(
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
  public RefundAndSaleModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    RefundAndSaleModel instance = new RefundAndSaleModel(repositoryManagerProvider.get());
    RefundAndSaleModelMembersInjector.injectGson(instance, gsonProvider.get());
    RefundAndSaleModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Only forwards the providers in constructor order without checking them, so a null provider is
   * accepted here and fails only when get() calls it.
   */
  public static RefundAndSaleModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RefundAndSaleModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
