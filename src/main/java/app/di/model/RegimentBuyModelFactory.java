/*
 * Builds a RegimentBuyModel by passing the repository manager to its constructor and then writing
 * Gson and Application into it through RegimentBuyModelMembersInjector's static setters. The three
 * providers are kept from construction and asked again on each build, so each model holds what
 * they return at that moment.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.RegimentBuyModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RegimentBuyModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class RegimentBuyModelFactory implements Factory<RegimentBuyModel> {
  /**
   * Providers are stored, not their values; get() asks each of them again on every build.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RegimentBuyModelFactory(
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
  public RegimentBuyModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    RegimentBuyModel instance = new RegimentBuyModel(repositoryManagerProvider.get());
    RegimentBuyModelMembersInjector.injectGson(instance, gsonProvider.get());
    RegimentBuyModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Only forwards the providers in constructor order without checking them, so a null provider is
   * accepted here and fails only when get() calls it.
   */
  public static RegimentBuyModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RegimentBuyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
