package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.CreateOrderModel;

import d.b_2;

/**
 * Writes the public gson and application fields directly, so renaming them on the model breaks
 * this.
 */
public final class CreateOrderModelMembersInjector implements b_2<CreateOrderModel> {
  public static void injectGson(CreateOrderModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CreateOrderModel instance, Application application) {
    instance.application = application;
  }
}
