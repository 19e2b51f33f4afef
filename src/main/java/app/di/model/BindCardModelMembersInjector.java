/*
 * Dagger members injector for BindCardModel. BindCardModelFactory.get() calls the static
 * injectGson and injectApplication right after constructing the model, while injectMembers wires
 * instances built elsewhere.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.BindCardModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of BindCardModel directly, so renaming them on the model breaks
 * this.
 */
public final class BindCardModelMembersInjector implements MembersInjector<BindCardModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public BindCardModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(BindCardModel instance) {
    // The providers are read on every call, not at construction, so the injector never holds a
    // Gson or Application itself.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(BindCardModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Overwrites any Application already set; null is stored without a check.
   */
  public static void injectApplication(BindCardModel instance, Application application) {
    instance.application = application;
  }
}
