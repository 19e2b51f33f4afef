/*
 * Sets the gson and application fields on a constructed VisitModel, through injectMembers using
 * the stored providers or through the static setters that VisitModelFactory calls with values it
 * fetched.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.VisitModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of VisitModel directly, so renaming them on the model breaks
 * this.
 */
public final class VisitModelMembersInjector implements MembersInjector<VisitModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public VisitModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each provider is queried once per call, Gson then Application; prior field values are
   * replaced, and null is stored without complaint.
   */
  @Override
  public void injectMembers(VisitModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(VisitModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(VisitModel instance, Application application) {
    instance.application = application;
  }
}
