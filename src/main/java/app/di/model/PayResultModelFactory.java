package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.PayResultModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PayResultModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class PayResultModelFactory implements Factory<PayResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PayResultModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PayResultModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    PayResultModel instance = new PayResultModel(repositoryManagerProvider.get());
    PayResultModelMembersInjector.injectGson(instance, gsonProvider.get());
    PayResultModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static PayResultModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PayResultModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
