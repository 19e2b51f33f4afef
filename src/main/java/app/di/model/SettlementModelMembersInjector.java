/*
 * Dagger members injector that sets gson and application on an existing SettlementModel. Each
 * injectMembers call pulls a fresh value from each provider, Gson first, and passes it to the
 * static setters, which other code may call directly.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.SettlementModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettlementModelMembersInjector implements MembersInjector<SettlementModel> {
  @Override
  public void injectMembers(SettlementModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SettlementModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * This assignment crosses packages, so SettlementModel.gson must be public.
   */
  public static void injectGson(SettlementModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SettlementModel instance, Application application) {
    instance.application = application;
  }
}
