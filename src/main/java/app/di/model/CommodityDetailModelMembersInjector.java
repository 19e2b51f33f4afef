/*
 * Dagger members injector for CommodityDetailModel. CommodityDetailModelFactory calls its static
 * setters right after construction, and injectMembers makes the same two assignments for a model
 * built elsewhere, reading each provider at that moment.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.CommodityDetailModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of CommodityDetailModel directly, so renaming them on the model breaks
 * this.
 */
public final class CommodityDetailModelMembersInjector implements MembersInjector<CommodityDetailModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CommodityDetailModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CommodityDetailModel instance) {
    // Gson is assigned before Application, so a failure in the Application provider leaves the
    // model half wired, with gson set.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(CommodityDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Null is written unchecked.
   */
  public static void injectApplication(CommodityDetailModel instance, Application application) {
    instance.application = application;
  }
}
