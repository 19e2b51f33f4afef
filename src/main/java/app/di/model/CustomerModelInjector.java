/*
 * Dagger members injector for CustomerModel that writes mGson and mApplication from two providers,
 * which are resolved only when injectMembers runs. The static setters let a caller assign each
 * field on its own.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.CustomerModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public mGson and mApplication fields of CustomerModel directly, so renaming them on the model breaks
 * this.
 */
public final class CustomerModelInjector implements MembersInjector<CustomerModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CustomerModelInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CustomerModel instance) {
    // Both providers are queried anew on every call, so injecting the same model twice replaces
    // both fields.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(CustomerModel instance, Gson gson) {
    instance.mGson = gson;
  }

  /**
   * Null is stored unchecked.
   */
  public static void injectApplication(CustomerModel instance, Application application) {
    instance.mApplication = application;
  }
}
