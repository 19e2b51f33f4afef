/*
 * Dagger factory for CardListPagerModel. get() resolves the repository manager provider for the
 * constructor, then resolves the Gson and Application providers and writes them through
 * CardListPagerModelMembersInjector's static setters before returning the wired model.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CardListPagerModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CardListPagerModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class CardListPagerModelFactory implements Factory<CardListPagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CardListPagerModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Provider lookups run in a fixed order: repository manager, then Gson, then Application. A
   * provider that throws stops the build before any model is returned.
   */
  @Override
  public CardListPagerModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    CardListPagerModel instance = new CardListPagerModel(repositoryManagerProvider.get());
    CardListPagerModelMembersInjector.injectGson(instance, gsonProvider.get());
    CardListPagerModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static counterpart to the constructor; nothing is checked or resolved here.
   */
  public static CardListPagerModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CardListPagerModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
