/*
 * Sets the gson and application fields of a ShopAddressModel that something else has already
 * constructed: injectMembers draws one value from each stored provider, while the static setters
 * take values the caller supplies.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.ShopAddressModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of ShopAddressModel directly, so renaming them on the model breaks
 * this.
 */
public final class ShopAddressModelInjector implements MembersInjector<ShopAddressModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ShopAddressModelInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Queries the Gson provider before the Application provider, once each per call, and replaces
   * any earlier value in the two fields without checking for null.
   */
  @Override
  public void injectMembers(ShopAddressModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(ShopAddressModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ShopAddressModel instance, Application application) {
    instance.application = application;
  }
}
