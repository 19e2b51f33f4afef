/*
 * Sets the Gson and Application fields on an IntegralModel after construction. injectMembers
 * fetches one value per provider at call time and routes it through the matching static setter,
 * Gson before Application. IntegralModelFactory calls the same setters directly once it has built
 * a model.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.IntegralModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public mGson and mApplication fields of IntegralModel directly, so renaming them on the model breaks
 * this.
 */
public final class IntegralModelMembersInjector implements MembersInjector<IntegralModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public IntegralModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(IntegralModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(IntegralModel instance, Gson gson) {
    instance.mGson = gson;
  }

  /**
   * Plain assignment with no null check; a later call overwrites the field.
   */
  public static void injectApplication(IntegralModel instance, Application application) {
    instance.mApplication = application;
  }
}
