package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.SaleCancelModel;

import d.b_2;

/**
 * Writes the public gson and application fields directly, so renaming them on the model breaks
 * this.
 */
public final class SaleCancelModelMembersInjector implements b_2<SaleCancelModel> {
  public static void injectGson(SaleCancelModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SaleCancelModel instance, Application application) {
    instance.application = application;
  }
}
