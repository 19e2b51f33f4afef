/*
 * Sets the Gson and Application fields on an EvaluationOrderModel after construction.
 * injectMembers pulls a value from each provider on every call and hands it to the matching static
 * setter, Gson before Application. EvaluationOrderModelFactory calls those setters directly after
 * building a model.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.cloud_shop.mvp.model.EvaluationOrderModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the public mGson and mApplication fields of EvaluationOrderModel directly, so renaming them on the model breaks
 * this.
 */
public final class EvaluationOrderModelMembersInjector implements MembersInjector<EvaluationOrderModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public EvaluationOrderModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Calling this twice on one instance fetches fresh values and overwrites both fields.
   */
  @Override
  public void injectMembers(EvaluationOrderModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(EvaluationOrderModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(EvaluationOrderModel instance, Application application) {
    instance.mApplication = application;
  }
}
