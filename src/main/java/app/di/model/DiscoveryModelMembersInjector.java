/*
 * Sets the Gson and Application fields of an existing DiscoveryModel. injectMembers asks each
 * provider once per call and passes the results to the static setters, Gson first and Application
 * second. DiscoveryModelFactory calls the same setters after it constructs a model.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.DiscoveryModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public mGson and mApplication fields of DiscoveryModel directly, so renaming them on the model breaks
 * this.
 */
public final class DiscoveryModelMembersInjector implements MembersInjector<DiscoveryModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public DiscoveryModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(DiscoveryModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(DiscoveryModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(DiscoveryModel instance, Application application) {
    instance.mApplication = application;
  }
}
