package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.UserModel;

import d.b_2;

/**
 * Writes the public gson and application fields directly. Renaming them on the model breaks this.
 */
public final class UserModelMembersInjector implements b_2<UserModel> {
  public static void injectGson(UserModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(UserModel instance, Application application) {
    instance.application = application;
  }
}
