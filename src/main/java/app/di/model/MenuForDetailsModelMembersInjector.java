/*
 * Sets the gson and application fields of an existing MenuForDetailsModel. injectMembers asks each
 * provider for a value per call and passes it to the matching static setter, gson before
 * application. MenuForDetailsModelFactory calls the same setters directly after it builds the
 * model.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.MenuForDetailsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of MenuForDetailsModel directly, so renaming them on the model breaks
 * this.
 */
public final class MenuForDetailsModelMembersInjector implements MembersInjector<MenuForDetailsModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MenuForDetailsModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Calling this again on the same instance fetches fresh values and overwrites both fields.
   */
  @Override
  public void injectMembers(MenuForDetailsModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(MenuForDetailsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MenuForDetailsModel instance, Application application) {
    instance.application = application;
  }
}
