package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.InvoiceProduceModel;

import d.b_2;

/**
 * Assigns the public gson and application fields directly, so renaming either field on the model
 * breaks this.
 */
public final class InvoiceProduceModelMembersInjector implements b_2<InvoiceProduceModel> {
  public static void injectGson(InvoiceProduceModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(InvoiceProduceModel instance, Application application) {
    instance.application = application;
  }
}
