/*
 * Fills the gson and application fields of a NewCategoryFragmentModel after it has been built.
 * injectMembers takes one value from each stored provider and calls the two static setters.
 * NewCategoryFragmentModelFactory calls the same setters directly, passing values it has already
 * taken from its own providers.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.NewCategoryFragmentModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of NewCategoryFragmentModel directly, so renaming them on the model breaks
 * this.
 */
public final class NewCategoryFragmentModelMembersInjector implements MembersInjector<NewCategoryFragmentModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public NewCategoryFragmentModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call asks both providers again, so repeated calls overwrite both fields. A null instance
   * throws NullPointerException in injectGson.
   */
  @Override
  public void injectMembers(NewCategoryFragmentModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the value unchecked, so a null Gson is stored as null.
   */
  public static void injectGson(NewCategoryFragmentModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(NewCategoryFragmentModel instance, Application application) {
    instance.application = application;
  }
}
