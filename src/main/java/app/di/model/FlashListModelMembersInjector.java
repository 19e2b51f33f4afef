/*
 * Fills in the Gson and Application fields of a FlashListModel that already exists. injectMembers
 * fetches one value from each provider per call and passes it to the static setter for that field,
 * Gson first. FlashListModelFactory uses the same setters after it constructs the model.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.FlashListModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public mGson and mApplication fields of FlashListModel directly, so renaming them on the model breaks
 * this.
 */
public final class FlashListModelMembersInjector implements MembersInjector<FlashListModel> {
  /**
   * Not resolved at construction; get() happens inside injectMembers only.
   */
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public FlashListModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(FlashListModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(FlashListModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(FlashListModel instance, Application application) {
    instance.mApplication = application;
  }
}
