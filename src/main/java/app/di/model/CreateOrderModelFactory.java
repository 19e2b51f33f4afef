/*
 * Creates a new CreateOrderModel on every get() call. The model is built from the repository
 * manager provider's value. Its Gson and Application values are then handed to the static helpers
 * of CreateOrderModelMembersInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CreateOrderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrderModelFactory implements Factory<CreateOrderModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public CreateOrderModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CreateOrderModel get() {
    // The helpers need an existing object, so the constructor runs first and cannot read the
    // values set afterwards.
    CreateOrderModel instance = new CreateOrderModel(repositoryManagerProvider.get());
    CreateOrderModelMembersInjector.injectGson(instance, gsonProvider.get());
    CreateOrderModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; it keeps no cache.
   */
  public static CreateOrderModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CreateOrderModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
