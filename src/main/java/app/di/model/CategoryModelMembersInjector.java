/*
 * Dagger members injector that writes a Gson and an Application into an existing CategoryModel.
 * injectMembers fetches one value from each provider per call and hands it to the static setters,
 * which other code can also call directly.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.CategoryModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryModelMembersInjector implements MembersInjector<CategoryModel> {
  @Override
  public void injectMembers(CategoryModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CategoryModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * This writes the field from another package, so CategoryModel.gson must be public.
   */
  public static void injectGson(CategoryModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CategoryModel instance, Application application) {
    instance.application = application;
  }
}
