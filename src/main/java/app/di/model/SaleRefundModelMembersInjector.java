package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.SaleRefundModel;

import d.b_2;

/**
 * Writes the public gson and application fields directly, so renaming them on the model breaks
 * this.
 */
public final class SaleRefundModelMembersInjector implements b_2<SaleRefundModel> {
  public static void injectGson(SaleRefundModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SaleRefundModel instance, Application application) {
    instance.application = application;
  }
}
