/*
 * Dagger members injector for an already-built NewsModel. Each injectMembers call reads the Gson
 * provider and then the Application provider, and stores both values through the static setters,
 * which are also callable directly.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.NewsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsModelMembersInjector implements MembersInjector<NewsModel> {
  @Override
  public void injectMembers(NewsModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NewsModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The setter sits in another package, so NewsModel.gson must be public.
   */
  public static void injectGson(NewsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(NewsModel instance, Application application) {
    instance.application = application;
  }
}
