/*
 * Fills the gson and application fields of an existing SearchPageModel from two providers.
 * injectMembers asks each provider for one value and hands it to the matching static setter;
 * SearchPageModelFactory calls those same setters right after constructing a model.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.SearchPageModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of SearchPageModel directly, so renaming them on the model breaks
 * this.
 */
public final class SearchPageModelMembersInjector implements MembersInjector<SearchPageModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SearchPageModelMembersInjector(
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
  public void injectMembers(SearchPageModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(SearchPageModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SearchPageModel instance, Application application) {
    instance.application = application;
  }
}
