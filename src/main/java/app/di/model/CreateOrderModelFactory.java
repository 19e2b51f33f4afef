package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CreateOrderModel;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a CreateOrderModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached here.
 */
public final class CreateOrderModelFactory implements b_2<CreateOrderModel> {
  public final a_2<IRepositoryManager> repositoryManagerProvider;

  public final a_2<Gson> gsonProvider;

  public final a_2<Application> applicationProvider;

  public CreateOrderModelFactory(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CreateOrderModel get() {
    // The repository manager is passed to the constructor. Gson and Application are set only after
    // construction, so the constructor cannot rely on them.
    CreateOrderModel instance = new CreateOrderModel(repositoryManagerProvider.get());
    CreateOrderModelMembersInjector.injectGson(instance, gsonProvider.get());
    CreateOrderModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static CreateOrderModelFactory create(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new CreateOrderModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
