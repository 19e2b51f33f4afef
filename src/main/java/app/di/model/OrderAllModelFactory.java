/*
 * Dagger factory that makes a new OrderAllModel on each get() call. The repository manager is a
 * constructor argument, and Gson and Application are then written through OrderAllModelInjector.
 * Nothing is read from the providers until get() runs.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.OrderAllModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAllModelFactory implements Factory<OrderAllModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public OrderAllModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderAllModel get() {
    // Setting fields after construction means the OrderAllModel constructor cannot yet use gson or
    // application.
    OrderAllModel instance = new OrderAllModel(repositoryManagerProvider.get());
    OrderAllModelInjector.injectGson(instance, gsonProvider.get());
    OrderAllModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor; it stores the providers without reading them.
   */
  public static OrderAllModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OrderAllModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
