/*
 * Sets the gson and application fields of a VerifyPayPwdModel built elsewhere: injectMembers takes
 * one value from each stored provider, while the static setters write values handed in by the
 * caller.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.VerifyPayPwdModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of VerifyPayPwdModel directly, so renaming them on the model breaks
 * this.
 */
public final class VerifyPayPwdModelInjector implements MembersInjector<VerifyPayPwdModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public VerifyPayPwdModelInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Calls the Gson provider and then the Application provider, once each, replacing any value the
   * fields already held; neither value is checked for null.
   */
  @Override
  public void injectMembers(VerifyPayPwdModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(VerifyPayPwdModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(VerifyPayPwdModel instance, Application application) {
    instance.application = application;
  }
}
