/*
 * Fills the gson and application fields of a ShopOrderListModel that already exists, either from
 * its own providers or from values passed to the static helpers.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.ShopOrderListModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopOrderListModelMembersInjector implements MembersInjector<ShopOrderListModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ShopOrderListModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(ShopOrderListModel instance) {
    // Each call asks both providers again. A null instance throws NullPointerException at the
    // first field write.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * The static helpers let a caller that already holds the values set them without an injector
   * instance.
   */
  public static void injectGson(ShopOrderListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ShopOrderListModel instance, Application application) {
    instance.application = application;
  }
}
