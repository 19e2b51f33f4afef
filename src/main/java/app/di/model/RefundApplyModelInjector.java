/*
 * Fills the gson and application fields of an existing RefundApplyModel from two providers.
 * injectMembers asks each provider for one value and passes it to the matching static setter,
 * which can also be called alone with a value already in hand.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.RefundApplyModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public gson and application fields of RefundApplyModel directly, so renaming them on the model breaks
 * this.
 */
public final class RefundApplyModelInjector implements MembersInjector<RefundApplyModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public RefundApplyModelInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Gson is set before Application; a second call on the same model replaces both fields with
   * fresh provider values.
   */
  @Override
  public void injectMembers(RefundApplyModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(RefundApplyModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(RefundApplyModel instance, Application application) {
    instance.application = application;
  }
}
