/*
 * Dagger members injector for CancelOrderModel. CancelOrderModelFactory calls its static setters
 * on freshly built models, and injectMembers does the same for an instance built outside the
 * factory, fetching each value from its provider.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.CancelOrderModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of CancelOrderModel directly, so renaming them on the model breaks
 * this.
 */
public final class CancelOrderModelMembersInjector implements MembersInjector<CancelOrderModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CancelOrderModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CancelOrderModel instance) {
    // Gson is fetched and assigned before Application, so if the Application provider throws, gson
    // is already set and application is not.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(CancelOrderModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CancelOrderModel instance, Application application) {
    instance.application = application;
  }
}
