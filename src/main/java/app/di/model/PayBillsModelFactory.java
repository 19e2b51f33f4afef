package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.PayBillsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PayBillsModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class PayBillsModelFactory implements Factory<PayBillsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PayBillsModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PayBillsModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    PayBillsModel instance = new PayBillsModel(repositoryManagerProvider.get());
    PayBillsModelMembersInjector.injectGson(instance, gsonProvider.get());
    PayBillsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static PayBillsModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PayBillsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
