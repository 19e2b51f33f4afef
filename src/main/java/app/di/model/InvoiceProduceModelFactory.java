package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.InvoiceProduceModel;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds an InvoiceProduceModel from its three providers. Every get() call returns a fresh
 * instance, and this factory holds no state beyond the providers.
 */
public final class InvoiceProduceModelFactory implements b_2<InvoiceProduceModel> {
  public final a_2<IRepositoryManager> repositoryManagerProvider;

  public final a_2<Gson> gsonProvider;

  public final a_2<Application> applicationProvider;

  public InvoiceProduceModelFactory(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InvoiceProduceModel get() {
    // The constructor gets only the repository manager. Gson and Application are assigned
    // afterwards, so they are not set by this factory while the constructor runs.
    InvoiceProduceModel instance = new InvoiceProduceModel(repositoryManagerProvider.get());
    InvoiceProduceModelMembersInjector.injectGson(instance, gsonProvider.get());
    InvoiceProduceModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static InvoiceProduceModelFactory create(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new InvoiceProduceModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
