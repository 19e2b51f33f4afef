package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.AddAddressModel;

import d.b_2;

/**
 * Writes the public gson and application fields directly, so renaming them on the model breaks
 * this.
 */
public final class AddAddressModelMembersInjector implements b_2<AddAddressModel> {
  public static void injectGson(AddAddressModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AddAddressModel instance, Application application) {
    instance.application = application;
  }
}
