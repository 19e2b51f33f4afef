/*
 * Fills the mGson and mApplication fields of an existing InvoiceProduceModel, either from its own
 * providers or from values passed to the static helpers.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.InvoiceProduceModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceProduceModelMembersInjector implements MembersInjector<InvoiceProduceModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public InvoiceProduceModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(InvoiceProduceModel instance) {
    // Every call queries both providers again; a null instance throws NullPointerException at the
    // first field assignment.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * InvoiceProduceModelFactory.get() calls this directly.
   */
  public static void injectGson(InvoiceProduceModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(InvoiceProduceModel instance, Application application) {
    instance.mApplication = application;
  }
}
