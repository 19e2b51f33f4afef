/*
 * Dagger members injector that sets the Gson and Application fields on an AddressToManageModel
 * that has already been constructed. It pulls each value from its provider at injection time.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.AddressToManageModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of AddressToManageModel directly, so renaming them on the model breaks
 * this.
 */
public final class AddressToManageModelInjector implements MembersInjector<AddressToManageModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public AddressToManageModelInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(AddressToManageModel instance) {
    // Both providers are asked again on each injectMembers call, so whether models share one Gson
    // depends on how the providers are scoped.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * This setter is static, so it can be called without building an injector. There is no null
   * check, so a null gson is stored as it is.
   */
  public static void injectGson(AddressToManageModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AddressToManageModel instance, Application application) {
    instance.application = application;
  }
}
