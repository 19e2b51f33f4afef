/*
 * Fills in the gson and application fields of a MainModel after construction. injectMembers
 * fetches one value per provider on each call and routes it through the matching static setter,
 * gson first. MainModelFactory calls these same setters right after running the model's
 * constructor.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.MainModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of MainModel directly, so renaming them on the model breaks
 * this.
 */
public final class MainModelMembersInjector implements MembersInjector<MainModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MainModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(MainModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(MainModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Plain field write with no null check; a later call overwrites the field.
   */
  public static void injectApplication(MainModel instance, Application application) {
    instance.application = application;
  }
}
