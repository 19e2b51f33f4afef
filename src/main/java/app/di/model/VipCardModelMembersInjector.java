/*
 * Sets the gson and application fields of a VipCardModel after construction, either from the
 * stored providers via injectMembers or through the static setters that VipCardModelFactory calls
 * with its own provider values.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.VipCardModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of VipCardModel directly, so renaming them on the model breaks
 * this.
 */
public final class VipCardModelMembersInjector implements MembersInjector<VipCardModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public VipCardModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Reads each provider once per call, Gson first, and overwrites both fields unconditionally, so
   * a null from a provider ends up in the model.
   */
  @Override
  public void injectMembers(VipCardModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(VipCardModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(VipCardModel instance, Application application) {
    instance.application = application;
  }
}
