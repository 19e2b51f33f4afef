/*
 * Sets the gson and application fields of a SettingModel that already exists, either through
 * injectMembers, which pulls one value from each stored provider, or through the two static
 * setters, which SettingModelFactory calls with values it fetched itself.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.SettingModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of SettingModel directly, so renaming them on the model breaks
 * this.
 */
public final class SettingModelMembersInjector implements MembersInjector<SettingModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SettingModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call asks both providers once, Gson first and then Application, and overwrites whatever
   * either field held before; no null check is made on the provided values.
   */
  @Override
  public void injectMembers(SettingModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(SettingModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SettingModel instance, Application application) {
    instance.application = application;
  }
}
