/*
 * Fills the mGson and mApplication fields of a LocationAddressModel that already exists, from its
 * own providers or from values given to the static helpers.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.LocationAddressModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationAddressModelMembersInjector implements MembersInjector<LocationAddressModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public LocationAddressModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(LocationAddressModel instance) {
    // Both providers are asked again on each call; a null instance causes NullPointerException at
    // the first write.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * LocationAddressModelFactory.get() uses this helper directly.
   */
  public static void injectGson(LocationAddressModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(LocationAddressModel instance, Application application) {
    instance.mApplication = application;
  }
}
