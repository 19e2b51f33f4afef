package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.ShopCartModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ShopCartModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class ShopCartModelFactory implements Factory<ShopCartModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ShopCartModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShopCartModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    ShopCartModel instance = new ShopCartModel(repositoryManagerProvider.get());
    ShopCartModelMembersInjector.injectGson(instance, gsonProvider.get());
    ShopCartModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ShopCartModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ShopCartModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
