/*
 * Fills the gson and application fields of an existing UserModel, from its own providers or from
 * values passed to the static helpers.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserModelMembersInjector implements MembersInjector<UserModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public UserModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(UserModel instance) {
    // Both providers are queried on every call; a null instance fails with NullPointerException at
    // the first write.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * UserModelFactory.get() calls this directly.
   */
  public static void injectGson(UserModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(UserModel instance, Application application) {
    instance.application = application;
  }
}
