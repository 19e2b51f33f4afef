/*
 * Sets the fields named gson and application on an existing LoginModel. injectMembers asks each
 * provider for a value at call time and hands it to the matching static setter, Gson before
 * Application. The setters can also be used on their own by code that already holds the values.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.LoginModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of LoginModel directly, so renaming them on the model breaks
 * this.
 */
public final class LoginModelInjector implements MembersInjector<LoginModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public LoginModelInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(LoginModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Plain assignment, so a null gson is stored unchanged and a repeated call replaces the old
   * value.
   */
  public static void injectGson(LoginModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LoginModel instance, Application application) {
    instance.application = application;
  }
}
