package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.OrderDetailModel;

import d.b_2;

/**
 * Writes the public gson and application fields directly, so renaming them on the model breaks
 * this.
 */
public final class OrderDetailModelMembersInjector implements b_2<OrderDetailModel> {
  public static void injectGson(OrderDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(OrderDetailModel instance, Application application) {
    instance.application = application;
  }
}
