/*
 * Creates a new OrderMapDetailModel on every get() call. It constructs the model from the
 * repository manager provider's value, then fetches a Gson and an Application and passes them to
 * injectGson and injectApplication of OrderMapDetailModelInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.OrderMapDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderMapDetailModelFactory implements Factory<OrderMapDetailModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public OrderMapDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderMapDetailModel get() {
    // Construction comes before the helper calls because they receive the built instance, so the
    // constructor runs without those values.
    OrderMapDetailModel instance = new OrderMapDetailModel(repositoryManagerProvider.get());
    OrderMapDetailModelInjector.injectGson(instance, gsonProvider.get());
    OrderMapDetailModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; each call yields a new factory with no cache.
   */
  public static OrderMapDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OrderMapDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
