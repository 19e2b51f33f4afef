/*
 * Produces OrderDEvaluateModel objects for the dependency graph. Each get() takes one value from
 * each of the three stored providers and passes the repository manager to the constructor. It then
 * sets Gson and Application through the static setters in OrderDEvaluateModelMembersInjector, so
 * the model is not fully set until get() returns.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.OrderDEvaluateModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a OrderDEvaluateModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class OrderDEvaluateModelFactory implements Factory<OrderDEvaluateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OrderDEvaluateModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderDEvaluateModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    OrderDEvaluateModel instance = new OrderDEvaluateModel(repositoryManagerProvider.get());
    // Gson is assigned before Application. A provider that throws ends get() without returning the
    // partly built model.
    OrderDEvaluateModelMembersInjector.injectGson(instance, gsonProvider.get());
    OrderDEvaluateModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Does the same as calling the constructor. The providers are not checked for null until get()
   * uses them.
   */
  public static OrderDEvaluateModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OrderDEvaluateModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
