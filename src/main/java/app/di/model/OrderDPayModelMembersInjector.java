/*
 * Sets the gson and application fields of an OrderDPayModel after construction. injectMembers
 * takes one value from each stored provider and forwards it to the two static setters, which
 * OrderDPayModelFactory also calls directly with values from its own providers.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.OrderDPayModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of OrderDPayModel directly, so renaming them on the model breaks
 * this.
 */
public final class OrderDPayModelMembersInjector implements MembersInjector<OrderDPayModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public OrderDPayModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call asks both providers again and overwrites both fields. A null instance throws
   * NullPointerException in injectGson.
   */
  @Override
  public void injectMembers(OrderDPayModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * The value is stored as given, null included.
   */
  public static void injectGson(OrderDPayModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(OrderDPayModel instance, Application application) {
    instance.application = application;
  }
}
