package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.OrderMapDetailModel;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds an OrderMapDetailModel from its three providers. Every get() call returns a fresh
 * instance, and this factory holds no state beyond the providers.
 */
public final class OrderMapDetailModelFactory implements b_2<OrderMapDetailModel> {
  public final a_2<IRepositoryManager> repositoryManagerProvider;

  public final a_2<Gson> gsonProvider;

  public final a_2<Application> applicationProvider;

  public OrderMapDetailModelFactory(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderMapDetailModel get() {
    // The constructor gets only the repository manager. Gson and Application are assigned
    // afterwards, so they are not set by this factory while it runs.
    OrderMapDetailModel instance = new OrderMapDetailModel(repositoryManagerProvider.get());
    OrderMapDetailModelInjector.injectGson(instance, gsonProvider.get());
    OrderMapDetailModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static OrderMapDetailModelFactory create(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new OrderMapDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
