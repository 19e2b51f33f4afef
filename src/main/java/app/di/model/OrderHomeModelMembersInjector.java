package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.OrderHomeModel;

import d.b_2;

/**
 * Writes the public gson and application fields directly, so renaming them on the model breaks
 * this.
 */
public final class OrderHomeModelMembersInjector implements b_2<OrderHomeModel> {
  public static void injectGson(OrderHomeModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(OrderHomeModel instance, Application application) {
    instance.application = application;
  }
}
