package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.AddressSearchModel;

import d.b_2;

/**
 * Writes the public gson and application fields directly, so renaming them on the model breaks
 * this.
 */
public final class AddressSearchModelMembersInjector implements b_2<AddressSearchModel> {
  public static void injectGson(AddressSearchModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AddressSearchModel instance, Application application) {
    instance.application = application;
  }
}
