/*
 * Sets the gson and application fields of a PickUpStoresModel that has already been built.
 * injectMembers takes one value from each stored provider and passes it to the two static setters.
 * PickUpStoresModelFactory calls those setters directly with values it has already taken.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.PickUpStoresModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of PickUpStoresModel directly, so renaming them on the model breaks
 * this.
 */
public final class PickUpStoresModelMembersInjector implements MembersInjector<PickUpStoresModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public PickUpStoresModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The providers are asked again on every call, so repeat calls replace both fields. A null
   * instance throws NullPointerException in injectGson.
   */
  @Override
  public void injectMembers(PickUpStoresModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Stores the value without a null check.
   */
  public static void injectGson(PickUpStoresModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PickUpStoresModel instance, Application application) {
    instance.application = application;
  }
}
