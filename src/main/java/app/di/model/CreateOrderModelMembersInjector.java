/*
 * Fills the mGson and mApplication fields of an existing CreateOrderModel, either from its own
 * providers or from values passed to the static helpers.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.CreateOrderModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateOrderModelMembersInjector implements MembersInjector<CreateOrderModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CreateOrderModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CreateOrderModel instance) {
    // Each call fetches fresh values from both providers; a null instance causes
    // NullPointerException at the first field write.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Called directly by CreateOrderModelFactory.get().
   */
  public static void injectGson(CreateOrderModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(CreateOrderModel instance, Application application) {
    instance.mApplication = application;
  }
}
