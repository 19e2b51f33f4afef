package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.ShopOrderListModel;

import d.b_2;

/**
 * Writes the public gson and application fields directly, so renaming them on the model breaks
 * this.
 */
public final class ShopOrderListModelMembersInjector implements b_2<ShopOrderListModel> {
  public static void injectGson(ShopOrderListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ShopOrderListModel instance, Application application) {
    instance.application = application;
  }
}
