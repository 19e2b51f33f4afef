/*
 * Fills the gson and application fields of an existing SearchNumModel from two providers.
 * injectMembers asks each provider for one value and hands it to the matching static setter;
 * SearchNumModelFactory calls those same setters right after constructing a model.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.SearchNumModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of SearchNumModel directly, so renaming them on the model breaks
 * this.
 */
public final class SearchNumModelMembersInjector implements MembersInjector<SearchNumModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SearchNumModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Gson is set before Application; a second call on the same model replaces both fields with
   * fresh provider values.
   */
  @Override
  public void injectMembers(SearchNumModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(SearchNumModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SearchNumModel instance, Application application) {
    instance.application = application;
  }
}
