/*
 * Fills the gson and application fields of an AddressSearchModel that was already constructed,
 * from its providers or from values given to the static helpers.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.AddressSearchModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSearchModelMembersInjector implements MembersInjector<AddressSearchModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public AddressSearchModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(AddressSearchModel instance) {
    // Both providers are queried again on each call; a null instance throws NullPointerException
    // at the first assignment.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * AddressSearchModelFactory.get() uses this helper directly.
   */
  public static void injectGson(AddressSearchModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AddressSearchModel instance, Application application) {
    instance.application = application;
  }
}
