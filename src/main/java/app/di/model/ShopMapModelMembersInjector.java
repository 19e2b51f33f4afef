/*
 * Sets the gson and application fields of an existing ShopMapModel, either from the stored
 * providers in injectMembers or through the static setters that ShopMapModelFactory calls with
 * values it already fetched.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.ShopMapModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of ShopMapModel directly, so renaming them on the model breaks
 * this.
 */
public final class ShopMapModelMembersInjector implements MembersInjector<ShopMapModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ShopMapModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * One get() per provider per call, Gson before Application; earlier field values are overwritten
   * and null is stored as given.
   */
  @Override
  public void injectMembers(ShopMapModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(ShopMapModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ShopMapModel instance, Application application) {
    instance.application = application;
  }
}
