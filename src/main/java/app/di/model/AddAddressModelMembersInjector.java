/*
 * Fills the gson and application fields of an AddAddressModel that already exists, either from its
 * own providers or from values passed straight to the static helpers.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.AddAddressModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressModelMembersInjector implements MembersInjector<AddAddressModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public AddAddressModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(AddAddressModel instance) {
    // Each call asks both providers again; a null instance ends in NullPointerException at the
    // first field write.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * AddAddressModelFactory.get() calls this directly, without an injector instance.
   */
  public static void injectGson(AddAddressModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AddAddressModel instance, Application application) {
    instance.application = application;
  }
}
