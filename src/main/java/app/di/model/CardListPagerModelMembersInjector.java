/*
 * Dagger members injector for CardListPagerModel that sets its gson and application fields from
 * providers. CardListPagerModelFactory uses only the static setters, while injectMembers wires a
 * model created elsewhere.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.CardListPagerModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of CardListPagerModel directly, so renaming them on the model breaks
 * this.
 */
public final class CardListPagerModelMembersInjector implements MembersInjector<CardListPagerModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CardListPagerModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CardListPagerModel instance) {
    // The providers are read on each injectMembers call, so injecting the same model twice
    // overwrites both fields with whatever the providers return at that moment.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(CardListPagerModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Null passes through unchecked.
   */
  public static void injectApplication(CardListPagerModel instance, Application application) {
    instance.application = application;
  }
}
