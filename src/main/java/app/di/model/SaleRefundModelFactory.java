/*
 * Creates a new SaleRefundModel on every get() call. The model is built from the repository
 * manager provider's value. Its Gson and Application values are then handed to the static helpers
 * of SaleRefundModelMembersInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.SaleRefundModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleRefundModelFactory implements Factory<SaleRefundModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public SaleRefundModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SaleRefundModel get() {
    // The instance must exist before the helpers run, so its constructor cannot read the values
    // assigned afterwards.
    SaleRefundModel instance = new SaleRefundModel(repositoryManagerProvider.get());
    SaleRefundModelMembersInjector.injectGson(instance, gsonProvider.get());
    SaleRefundModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; it keeps no cache between calls.
   */
  public static SaleRefundModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SaleRefundModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
