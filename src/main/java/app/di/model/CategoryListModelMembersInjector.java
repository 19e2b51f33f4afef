/*
 * Dagger members injector for CategoryListModel. injectMembers resolves Gson and Application from
 * its providers and assigns them, and CategoryListModelFactory reuses the static setters on models
 * it has just constructed.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.CategoryListModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of CategoryListModel directly, so renaming them on the model breaks
 * this.
 */
public final class CategoryListModelMembersInjector implements MembersInjector<CategoryListModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CategoryListModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CategoryListModel instance) {
    // The order is Gson, then Application, so a throwing Application provider leaves gson set and
    // application untouched.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * There is no null check; any value, including null, replaces the current field.
   */
  public static void injectGson(CategoryListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CategoryListModel instance, Application application) {
    instance.application = application;
  }
}
