/*
 * Sets the Gson and Application fields of a DiscoveryCollectorModel after it has been constructed.
 * injectMembers fetches one value per provider at call time and routes each through the matching
 * static setter. DiscoveryCollectorModelFactory calls those same setters directly, right after
 * running the model's constructor.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.DiscoveryCollectorModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public mGson and mApplication fields of DiscoveryCollectorModel directly, so renaming them on the model breaks
 * this.
 */
public final class DiscoveryCollectorModelMembersInjector implements MembersInjector<DiscoveryCollectorModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public DiscoveryCollectorModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(DiscoveryCollectorModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Plain assignment, so a null gson is stored unchanged and a later call replaces the earlier
   * value.
   */
  public static void injectGson(DiscoveryCollectorModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(DiscoveryCollectorModel instance, Application application) {
    instance.mApplication = application;
  }
}
