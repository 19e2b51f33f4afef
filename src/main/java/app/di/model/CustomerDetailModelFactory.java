package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CustomerDetailModel;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a CustomerDetailModel from its three providers. Every get() call returns a fresh
 * instance, and this factory holds no state beyond the providers.
 */
public final class CustomerDetailModelFactory implements b_2<CustomerDetailModel> {
  public final a_2<IRepositoryManager> repositoryManagerProvider;

  public final a_2<Gson> gsonProvider;

  public final a_2<Application> applicationProvider;

  public CustomerDetailModelFactory(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CustomerDetailModel get() {
    // The constructor gets only the repository manager. Gson and Application are assigned
    // afterwards, so they are not set by this factory while it runs.
    CustomerDetailModel instance = new CustomerDetailModel(repositoryManagerProvider.get());
    CustomerDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    CustomerDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static CustomerDetailModelFactory create(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new CustomerDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
