/*
 * Creates a new OrderDetailModel on every get() call. The model is built from the repository
 * manager provider's value. Its Gson and Application values are then passed to the static helpers
 * of OrderDetailModelMembersInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.OrderDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailModelFactory implements Factory<OrderDetailModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public OrderDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderDetailModel get() {
    // Construction must precede the helper calls because they write into an existing object, so
    // the constructor cannot see these values.
    OrderDetailModel instance = new OrderDetailModel(repositoryManagerProvider.get());
    OrderDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    OrderDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; each call makes a separate factory.
   */
  public static OrderDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OrderDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
