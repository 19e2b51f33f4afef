/*
 * Dagger members injector for BuyShopDetailModel. BuyShopDetailModelFactory reuses its static
 * setters after constructing a model, and injectMembers serves models that already exist and need
 * only Gson and Application.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.BuyShopDetailModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of BuyShopDetailModel directly, so renaming them on the model breaks
 * this.
 */
public final class BuyShopDetailModelMembersInjector implements MembersInjector<BuyShopDetailModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public BuyShopDetailModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(BuyShopDetailModel instance) {
    // Both providers are queried on each call, so injecting the same model again replaces both
    // fields with fresh provider results.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Null is stored without a check.
   */
  public static void injectGson(BuyShopDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(BuyShopDetailModel instance, Application application) {
    instance.application = application;
  }
}
