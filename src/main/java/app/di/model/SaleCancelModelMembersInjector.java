/*
 * Fills the gson and application fields of a SaleCancelModel that already exists, either from its
 * own providers or from values passed to the static helpers.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.SaleCancelModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleCancelModelMembersInjector implements MembersInjector<SaleCancelModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SaleCancelModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(SaleCancelModel instance) {
    // Each call asks both providers again; a null instance throws NullPointerException at the
    // first write.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * SaleCancelModelFactory.get() calls this directly.
   */
  public static void injectGson(SaleCancelModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SaleCancelModel instance, Application application) {
    instance.application = application;
  }
}
