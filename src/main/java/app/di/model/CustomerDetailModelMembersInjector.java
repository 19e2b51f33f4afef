/*
 * Fills the mGson and mApplication fields of a CustomerDetailModel that already exists, from its
 * own providers or from values handed to the static helpers.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.CustomerDetailModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerDetailModelMembersInjector implements MembersInjector<CustomerDetailModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CustomerDetailModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CustomerDetailModel instance) {
    // Both providers are asked again on every call; a null instance fails with
    // NullPointerException at the first write.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * CustomerDetailModelFactory.get() invokes this directly.
   */
  public static void injectGson(CustomerDetailModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(CustomerDetailModel instance, Application application) {
    instance.mApplication = application;
  }
}
