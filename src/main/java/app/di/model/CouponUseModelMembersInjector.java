/*
 * Dagger members injector for CouponUseModel whose static setters target mGson and mApplication.
 * CouponUseModelFactory calls them after construction, and injectMembers resolves both providers
 * to wire an instance created elsewhere.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.CouponUseModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public mGson and mApplication fields of CouponUseModel directly, so renaming them on the model breaks
 * this.
 */
public final class CouponUseModelMembersInjector implements MembersInjector<CouponUseModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CouponUseModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CouponUseModel instance) {
    // Gson is set first, then Application, so if the second provider throws, mGson is already
    // assigned.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Replaces any existing mGson, including with null.
   */
  public static void injectGson(CouponUseModel instance, Gson gson) {
    instance.mGson = gson;
  }

  /**
   * Replaces any existing mApplication, including with null.
   */
  public static void injectApplication(CouponUseModel instance, Application application) {
    instance.mApplication = application;
  }
}
