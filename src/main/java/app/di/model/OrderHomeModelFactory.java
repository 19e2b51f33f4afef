/*
 * Creates a new OrderHomeModel on every get() call. The model is built from the repository manager
 * provider's value. Its Gson and Application values are then handed to the static helpers of
 * OrderHomeModelMembersInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.OrderHomeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHomeModelFactory implements Factory<OrderHomeModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public OrderHomeModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderHomeModel get() {
    // The helpers take the finished instance, so the constructor body runs before the Gson and
    // Application values are set.
    OrderHomeModel instance = new OrderHomeModel(repositoryManagerProvider.get());
    OrderHomeModelMembersInjector.injectGson(instance, gsonProvider.get());
    OrderHomeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; it keeps no cache.
   */
  public static OrderHomeModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OrderHomeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
