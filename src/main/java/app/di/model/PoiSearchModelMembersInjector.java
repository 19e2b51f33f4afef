/*
 * Fills the gson and application fields of an existing PoiSearchModel from two providers.
 * injectMembers asks each provider for one value and passes it to the matching static setter,
 * which can also be called alone with a value already in hand.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.PoiSearchModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of PoiSearchModel directly, so renaming them on the model breaks
 * this.
 */
public final class PoiSearchModelMembersInjector implements MembersInjector<PoiSearchModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public PoiSearchModelMembersInjector(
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
  public void injectMembers(PoiSearchModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(PoiSearchModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PoiSearchModel instance, Application application) {
    instance.application = application;
  }
}
