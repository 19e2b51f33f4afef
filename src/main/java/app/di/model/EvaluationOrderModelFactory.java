/*
 * Supplies EvaluationOrderModel objects. get() first builds the model from the repository manager.
 * It then fills its Gson and Application fields through the static setters of
 * EvaluationOrderModelMembersInjector, so field injection here and through that injector runs
 * through the same two setters.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.EvaluationOrderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a EvaluationOrderModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class EvaluationOrderModelFactory implements Factory<EvaluationOrderModel> {
  /**
   * Feeds only the constructor argument, unlike the other two providers, which feed the field
   * setters.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EvaluationOrderModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * One get() on each provider per call: repository manager, then Gson, then Application. Two
   * calls therefore produce two separate models, each holding whatever the providers returned at
   * that moment.
   */
  @Override
  public EvaluationOrderModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    EvaluationOrderModel instance = new EvaluationOrderModel(repositoryManagerProvider.get());
    EvaluationOrderModelMembersInjector.injectGson(instance, gsonProvider.get());
    EvaluationOrderModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut that wraps the providers in a new factory without calling any of them.
   */
  public static EvaluationOrderModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EvaluationOrderModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
