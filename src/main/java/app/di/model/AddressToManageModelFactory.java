package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.AddressToManageModel;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds an AddressToManageModel from its three providers. Every get() call returns a fresh
 * instance, and this factory holds no state beyond the providers.
 */
public final class AddressToManageModelFactory implements b_2<AddressToManageModel> {
  public final a_2<IRepositoryManager> repositoryManagerProvider;

  public final a_2<Gson> gsonProvider;

  public final a_2<Application> applicationProvider;

  public AddressToManageModelFactory(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddressToManageModel get() {
    // The constructor gets only the repository manager. Gson and Application are assigned
    // afterwards, so they are not set by this factory while it runs.
    AddressToManageModel instance = new AddressToManageModel(repositoryManagerProvider.get());
    AddressToManageModelInjector.injectGson(instance, gsonProvider.get());
    AddressToManageModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static AddressToManageModelFactory create(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new AddressToManageModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
