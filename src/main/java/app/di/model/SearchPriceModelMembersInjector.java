/*
 * Fills the gson and application fields of an existing SearchPriceModel from two providers.
 * injectMembers asks each provider for one value and hands it to the matching static setter;
 * SearchPriceModelFactory calls those same setters right after constructing a model.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.SearchPriceModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of SearchPriceModel directly, so renaming them on the model breaks
 * this.
 */
public final class SearchPriceModelMembersInjector implements MembersInjector<SearchPriceModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SearchPriceModelMembersInjector(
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
  public void injectMembers(SearchPriceModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(SearchPriceModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SearchPriceModel instance, Application application) {
    instance.application = application;
  }
}
