/*
 * Produces OrderDAcceptModel objects for the dependency graph. get() takes a repository manager, a
 * Gson and an Application from the stored providers, in that order. The manager goes into the
 * constructor, and the other two are set through OrderDAcceptModelMembersInjector's static
 * setters, so the model is complete only once get() returns.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.OrderDAcceptModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a OrderDAcceptModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class OrderDAcceptModelFactory implements Factory<OrderDAcceptModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OrderDAcceptModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderDAcceptModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    OrderDAcceptModel instance = new OrderDAcceptModel(repositoryManagerProvider.get());
    // If a provider throws here, the exception leaves get() and the partly set model is discarded.
    OrderDAcceptModelMembersInjector.injectGson(instance, gsonProvider.get());
    OrderDAcceptModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Does the same as calling the constructor. Null providers are not rejected here and surface
   * only when get() runs.
   */
  public static OrderDAcceptModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OrderDAcceptModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
