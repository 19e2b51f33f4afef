package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.OrderDPayModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a OrderDPayModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class OrderDPayModelFactory implements Factory<OrderDPayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OrderDPayModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderDPayModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    OrderDPayModel instance = new OrderDPayModel(repositoryManagerProvider.get());
    OrderDPayModelMembersInjector.injectGson(instance, gsonProvider.get());
    OrderDPayModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static OrderDPayModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OrderDPayModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
