/*
 * Fills the gson and application fields of an existing OrderHomeModel, from its own providers or
 * from values passed to the static helpers.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.OrderHomeModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHomeModelMembersInjector implements MembersInjector<OrderHomeModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public OrderHomeModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(OrderHomeModel instance) {
    // Both providers are queried on every call; a null instance fails with NullPointerException at
    // the first assignment.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * OrderHomeModelFactory.get() invokes this directly.
   */
  public static void injectGson(OrderHomeModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(OrderHomeModel instance, Application application) {
    instance.application = application;
  }
}
