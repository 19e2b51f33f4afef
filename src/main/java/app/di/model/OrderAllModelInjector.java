/*
 * Sets the gson and application fields on an OrderAllModel that already exists. injectMembers
 * pulls one value from each of the two stored providers and forwards it to the static setters,
 * which can also be called on their own with ready-made values.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.OrderAllModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of OrderAllModel directly, so renaming them on the model breaks
 * this.
 */
public final class OrderAllModelInjector implements MembersInjector<OrderAllModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public OrderAllModelInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Both providers are queried on every call, and any earlier field values are replaced. A null
   * instance throws NullPointerException in injectGson.
   */
  @Override
  public void injectMembers(OrderAllModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Stores the given value with no null check.
   */
  public static void injectGson(OrderAllModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(OrderAllModel instance, Application application) {
    instance.application = application;
  }
}
