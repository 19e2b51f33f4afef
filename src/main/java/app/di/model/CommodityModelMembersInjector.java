/*
 * Dagger members injector for CommodityModel. CommodityModelFactory calls the static injectGson
 * and injectApplication on each model it constructs, while injectMembers fetches both values from
 * providers for an existing instance.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.CommodityModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of CommodityModel directly, so renaming them on the model breaks
 * this.
 */
public final class CommodityModelMembersInjector implements MembersInjector<CommodityModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CommodityModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CommodityModel instance) {
    // The providers are consulted on each call rather than cached here, so injecting a model again
    // swaps in the providers' current results.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * There is no null check.
   */
  public static void injectGson(CommodityModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CommodityModel instance, Application application) {
    instance.application = application;
  }
}
