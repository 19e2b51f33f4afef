/*
 * Fills in the Gson and Application fields of an InvoiceInfoModel that has already been built.
 * injectMembers pulls one value from each provider per call and passes it to the static setter for
 * that field, Gson first. InvoiceInfoModelFactory uses the same setters straight after
 * construction.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.InvoiceInfoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public mGson and mApplication fields of InvoiceInfoModel directly, so renaming them on the model breaks
 * this.
 */
public final class InvoiceInfoModelMembersInjector implements MembersInjector<InvoiceInfoModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public InvoiceInfoModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A second call on the same instance fetches new values and overwrites both fields.
   */
  @Override
  public void injectMembers(InvoiceInfoModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(InvoiceInfoModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(InvoiceInfoModel instance, Application application) {
    instance.mApplication = application;
  }
}
