/*
 * Sets the gson and application fields of a PayResultModel after it has been constructed.
 * injectMembers takes one value from each stored provider and forwards it to the two static
 * setters, and PayResultModelFactory calls those setters itself right after construction.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.PayResultModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of PayResultModel directly, so renaming them on the model breaks
 * this.
 */
public final class PayResultModelMembersInjector implements MembersInjector<PayResultModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public PayResultModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call asks both providers again, so calling twice replaces both fields. A null instance
   * fails with NullPointerException in injectGson.
   */
  @Override
  public void injectMembers(PayResultModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns the value unchecked, so null is stored as null.
   */
  public static void injectGson(PayResultModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PayResultModel instance, Application application) {
    instance.application = application;
  }
}
