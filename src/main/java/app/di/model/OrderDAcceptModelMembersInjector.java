/*
 * Sets the gson and application fields of an OrderDAcceptModel after construction. injectMembers
 * takes one value from each stored provider and passes it to the two static setters.
 * OrderDAcceptModelFactory calls those setters directly, with values it has already taken from its
 * own providers.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.OrderDAcceptModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of OrderDAcceptModel directly, so renaming them on the model breaks
 * this.
 */
public final class OrderDAcceptModelMembersInjector implements MembersInjector<OrderDAcceptModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public OrderDAcceptModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Providers are asked again on each call, so calling twice replaces both fields. A null instance
   * throws NullPointerException in injectGson.
   */
  @Override
  public void injectMembers(OrderDAcceptModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns the value as given, null included.
   */
  public static void injectGson(OrderDAcceptModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(OrderDAcceptModel instance, Application application) {
    instance.application = application;
  }
}
