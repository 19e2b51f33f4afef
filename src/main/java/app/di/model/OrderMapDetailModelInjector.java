/*
 * Sets the gson and application fields of an OrderMapDetailModel that already exists.
 * injectMembers takes one value from each of the two stored providers and passes it to the static
 * setters, which can also be called on their own when the values are already at hand.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.OrderMapDetailModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of OrderMapDetailModel directly, so renaming them on the model breaks
 * this.
 */
public final class OrderMapDetailModelInjector implements MembersInjector<OrderMapDetailModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public OrderMapDetailModelInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Both providers are queried again on every call, so earlier field values are replaced. A null
   * instance throws NullPointerException in injectGson.
   */
  @Override
  public void injectMembers(OrderMapDetailModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns the value with no null check.
   */
  public static void injectGson(OrderMapDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(OrderMapDetailModel instance, Application application) {
    instance.application = application;
  }
}
