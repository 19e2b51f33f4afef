/*
 * Sets the gson and application fields on an already built ShopCartModel, either by pulling from
 * the two stored providers in injectMembers or through the static setters that
 * ShopCartModelFactory calls with values it obtained itself.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.ShopCartModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of ShopCartModel directly, so renaming them on the model breaks
 * this.
 */
public final class ShopCartModelMembersInjector implements MembersInjector<ShopCartModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ShopCartModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Both providers are read once per call, Gson then Application; whatever the fields held before
   * is replaced, and null values pass straight through.
   */
  @Override
  public void injectMembers(ShopCartModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(ShopCartModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ShopCartModel instance, Application application) {
    instance.application = application;
  }
}
