/*
 * Sets the gson and application fields of a MyCouponModel that has already been constructed.
 * injectMembers takes one value from each stored provider and passes it to the two static setters,
 * and MyCouponModelFactory calls those same setters straight after construction.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.MyCouponModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of MyCouponModel directly, so renaming them on the model breaks
 * this.
 */
public final class MyCouponModelMembersInjector implements MembersInjector<MyCouponModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MyCouponModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The providers are asked again on every call, so a second call replaces both fields. A null
   * instance throws NullPointerException inside injectGson.
   */
  @Override
  public void injectMembers(MyCouponModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * The value is stored as given, with no null check, and replaces whatever the field held before.
   */
  public static void injectGson(MyCouponModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MyCouponModel instance, Application application) {
    instance.application = application;
  }
}
