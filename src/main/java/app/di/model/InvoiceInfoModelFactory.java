/*
 * Supplies InvoiceInfoModel objects. get() constructs the model from the repository manager, then
 * fills its Gson and Application fields. It does this through the static setters of
 * InvoiceInfoModelMembersInjector, so field injection here and through that injector runs through
 * the same two setters.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.InvoiceInfoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a InvoiceInfoModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class InvoiceInfoModelFactory implements Factory<InvoiceInfoModel> {
  /**
   * Supplies only the constructor argument; the Gson and Application providers feed the setters.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public InvoiceInfoModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Per call, each provider is asked once, in the order repository manager, Gson, Application. A
   * fresh model comes back every time.
   */
  @Override
  public InvoiceInfoModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    InvoiceInfoModel instance = new InvoiceInfoModel(repositoryManagerProvider.get());
    InvoiceInfoModelMembersInjector.injectGson(instance, gsonProvider.get());
    InvoiceInfoModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut equal to the constructor; no provider is called here.
   */
  public static InvoiceInfoModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new InvoiceInfoModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
