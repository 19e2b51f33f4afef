/*
 * Dagger members injector that sets mGson and mApplication on an existing FlashSaleModel.
 * injectMembers pulls one value from each provider per call, Gson first, and passes it to the
 * static setters, which can also be used on their own.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.FlashSaleModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlashSaleModelMembersInjector implements MembersInjector<FlashSaleModel> {
  @Override
  public void injectMembers(FlashSaleModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FlashSaleModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * This is reached from another package, so FlashSaleModel.mGson must be public.
   */
  public static void injectGson(FlashSaleModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(FlashSaleModel instance, Application application) {
    instance.mApplication = application;
  }
}
