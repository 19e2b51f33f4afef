/*
 * Sets the gson and application fields of a PayBillsModel that has already been built.
 * injectMembers takes one value from each stored provider and passes it to the two static setters,
 * and PayBillsModelFactory calls those setters directly after construction.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.PayBillsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of PayBillsModel directly, so renaming them on the model breaks
 * this.
 */
public final class PayBillsModelMembersInjector implements MembersInjector<PayBillsModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public PayBillsModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The providers are asked again on every call, so a second call overwrites both fields. A null
   * instance throws NullPointerException in injectGson.
   */
  @Override
  public void injectMembers(PayBillsModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Stores the value as given, with no null check.
   */
  public static void injectGson(PayBillsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PayBillsModel instance, Application application) {
    instance.application = application;
  }
}
