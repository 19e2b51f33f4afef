/*
 * Dagger members injector that fills gson and application on an existing RefundAndSaleModel.
 * injectMembers takes one value from each provider per call, Gson before Application, and stores
 * them through the static setters, which can also be invoked alone.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.RefundAndSaleModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundAndSaleModelMembersInjector implements MembersInjector<RefundAndSaleModel> {
  @Override
  public void injectMembers(RefundAndSaleModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RefundAndSaleModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * This is written from another package, so RefundAndSaleModel.gson must be public.
   */
  public static void injectGson(RefundAndSaleModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(RefundAndSaleModel instance, Application application) {
    instance.application = application;
  }
}
