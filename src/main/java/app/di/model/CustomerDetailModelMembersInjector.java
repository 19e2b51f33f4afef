package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.CustomerDetailModel;

import d.b_2;

/**
 * Assigns the public gson and application fields directly, so renaming either field on the model
 * breaks this.
 */
public final class CustomerDetailModelMembersInjector implements b_2<CustomerDetailModel> {
  public static void injectGson(CustomerDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CustomerDetailModel instance, Application application) {
    instance.application = application;
  }
}
