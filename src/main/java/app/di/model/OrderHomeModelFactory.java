package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.OrderHomeModel;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds an OrderHomeModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached here.
 */
public final class OrderHomeModelFactory implements b_2<OrderHomeModel> {
  public final a_2<IRepositoryManager> repositoryManagerProvider;

  public final a_2<Gson> gsonProvider;

  public final a_2<Application> applicationProvider;

  public OrderHomeModelFactory(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderHomeModel get() {
    // The repository manager is passed to the constructor. Gson and Application are set only after
    // construction, so the constructor cannot rely on them.
    OrderHomeModel instance = new OrderHomeModel(repositoryManagerProvider.get());
    OrderHomeModelMembersInjector.injectGson(instance, gsonProvider.get());
    OrderHomeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static OrderHomeModelFactory create(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new OrderHomeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
