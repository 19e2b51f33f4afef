/*
 * Sets the gson and application fields of an OrderDEvaluateModel that has already been built.
 * injectMembers takes one value from each stored provider and passes it to the two static setters.
 * OrderDEvaluateModelFactory calls those same setters right after construction.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.OrderDEvaluateModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of OrderDEvaluateModel directly, so renaming them on the model breaks
 * this.
 */
public final class OrderDEvaluateModelMembersInjector implements MembersInjector<OrderDEvaluateModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public OrderDEvaluateModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Both providers are asked again on every call, so repeat calls replace both fields. A null
   * instance causes NullPointerException in injectGson.
   */
  @Override
  public void injectMembers(OrderDEvaluateModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Stores the value without any null check.
   */
  public static void injectGson(OrderDEvaluateModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(OrderDEvaluateModel instance, Application application) {
    instance.application = application;
  }
}
