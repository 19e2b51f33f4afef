/*
 * Sets the Gson and Application fields of an already built HomeCommodityModel. injectMembers
 * fetches a value from each provider when it is called and passes it to the matching static
 * setter, in the order Gson then Application. Either setter can also be called directly by code
 * that already holds the value.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.HomeCommodityModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public mGson and mApplication fields of HomeCommodityModel directly, so renaming them on the model breaks
 * this.
 */
public final class HomeCommodityModelInjector implements MembersInjector<HomeCommodityModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public HomeCommodityModelInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(HomeCommodityModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Plain field write, so a null gson is stored unchanged and a repeated call replaces the earlier
   * value.
   */
  public static void injectGson(HomeCommodityModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(HomeCommodityModel instance, Application application) {
    instance.mApplication = application;
  }
}
