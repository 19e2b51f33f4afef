/*
 * Sets the gson and application fields of a MyQmCardModel that has already been built.
 * injectMembers takes one value from each stored provider and passes it to the two static setters,
 * and MyQmCardModelFactory calls those setters itself right after construction.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.MyQmCardModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of MyQmCardModel directly, so renaming them on the model breaks
 * this.
 */
public final class MyQmCardModelMembersInjector implements MembersInjector<MyQmCardModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MyQmCardModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The providers are asked again on each call, so calling this twice overwrites both fields. A
   * null instance fails with NullPointerException in injectGson.
   */
  @Override
  public void injectMembers(MyQmCardModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * The value is stored as given, with no null check, replacing any earlier value.
   */
  public static void injectGson(MyQmCardModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MyQmCardModel instance, Application application) {
    instance.application = application;
  }
}
