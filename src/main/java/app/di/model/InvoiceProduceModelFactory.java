/*
 * Creates a new InvoiceProduceModel on every get() call. The model is built from the repository
 * manager provider's value. Its Gson and Application values are then passed to the static helpers
 * of InvoiceProduceModelMembersInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.InvoiceProduceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceProduceModelFactory implements Factory<InvoiceProduceModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public InvoiceProduceModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InvoiceProduceModel get() {
    // Construction comes first because the helpers take the finished instance, so these two values
    // are not yet set while the constructor runs.
    InvoiceProduceModel instance = new InvoiceProduceModel(repositoryManagerProvider.get());
    InvoiceProduceModelMembersInjector.injectGson(instance, gsonProvider.get());
    InvoiceProduceModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; each call returns a separate factory.
   */
  public static InvoiceProduceModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new InvoiceProduceModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
