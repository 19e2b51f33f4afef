package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.LocationAddressModel;

import d.b_2;

/**
 * Assigns the public gson and application fields directly, so renaming either field on the model
 * breaks this.
 */
public final class LocationAddressModelMembersInjector implements b_2<LocationAddressModel> {
  public static void injectGson(LocationAddressModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LocationAddressModel instance, Application application) {
    instance.application = application;
  }
}
