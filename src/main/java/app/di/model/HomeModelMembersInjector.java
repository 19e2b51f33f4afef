/*
 * Fills in the Gson and Application fields of an existing HomeModel. injectMembers asks each
 * provider for one value per call and passes the results to the two static setters, Gson first.
 * HomeModelFactory calls those same setters right after constructing a model.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.HomeModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public mGson and mApplication fields of HomeModel directly, so renaming them on the model breaks
 * this.
 */
public final class HomeModelMembersInjector implements MembersInjector<HomeModel> {
  /**
   * Held unresolved; each injectMembers call performs its own get().
   */
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public HomeModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(HomeModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(HomeModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(HomeModel instance, Application application) {
    instance.mApplication = application;
  }
}
