/*
 * Creates a new VerifyPayPwdModel on every get() call. It constructs the model from the repository
 * manager provider's value, then fetches a Gson and an Application and passes them to injectGson
 * and injectApplication of VerifyPayPwdModelInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.VerifyPayPwdModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPayPwdModelFactory implements Factory<VerifyPayPwdModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public VerifyPayPwdModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VerifyPayPwdModel get() {
    // Construction comes first because the helpers take the finished object, so the constructor
    // body runs without those two values.
    VerifyPayPwdModel instance = new VerifyPayPwdModel(repositoryManagerProvider.get());
    VerifyPayPwdModelInjector.injectGson(instance, gsonProvider.get());
    VerifyPayPwdModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; each call returns a separate factory.
   */
  public static VerifyPayPwdModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new VerifyPayPwdModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
