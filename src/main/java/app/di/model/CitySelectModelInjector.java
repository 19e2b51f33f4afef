/*
 * Dagger members injector for CitySelectModel that assigns its gson and application fields from
 * two providers, resolving them only when injectMembers runs. The static setters can also be
 * called directly on a model built by other code.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.CitySelectModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of CitySelectModel directly, so renaming them on the model breaks
 * this.
 */
public final class CitySelectModelInjector implements MembersInjector<CitySelectModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CitySelectModelInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CitySelectModel instance) {
    // Each call queries both providers again, so repeated injection replaces earlier values.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(CitySelectModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Null is stored unchecked.
   */
  public static void injectApplication(CitySelectModel instance, Application application) {
    instance.application = application;
  }
}
