/*
 * Fills in the Gson and Application fields of a DeregisterModel that has already been built.
 * injectMembers fetches one value from each provider when it is called. It passes Gson to its
 * static setter first and Application second. The two setters can also be called on their own by
 * code that already holds the values.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.DeregisterModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public mGson and mApplication fields of DeregisterModel directly, so renaming them on the model breaks
 * this.
 */
public final class DeregisterModelMembersInjector implements MembersInjector<DeregisterModel> {
  /**
   * Kept as a provider so that no Gson is fetched until injectMembers runs.
   */
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public DeregisterModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(DeregisterModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(DeregisterModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(DeregisterModel instance, Application application) {
    instance.mApplication = application;
  }
}
