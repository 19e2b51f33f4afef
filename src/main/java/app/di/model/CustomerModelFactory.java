package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CustomerModel;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a CustomerModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached here.
 */
public final class CustomerModelFactory implements b_2<CustomerModel> {
  public final a_2<IRepositoryManager> repositoryManagerProvider;

  public final a_2<Gson> gsonProvider;

  public final a_2<Application> applicationProvider;

  public CustomerModelFactory(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CustomerModel get() {
    // The repository manager is passed to the constructor. Gson and Application are set only after
    // construction, so the constructor cannot rely on them.
    CustomerModel instance = new CustomerModel(repositoryManagerProvider.get());
    CustomerModelInjector.injectGson(instance, gsonProvider.get());
    CustomerModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static CustomerModelFactory create(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new CustomerModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
