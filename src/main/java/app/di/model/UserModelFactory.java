/*
 * Creates a new UserModel on every get() call. The model is built from the repository manager
 * provider's value. Its Gson and Application values are then passed to the static helpers of
 * UserModelMembersInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.UserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModelFactory implements Factory<UserModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public UserModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserModel get() {
    // The helpers write into an existing instance, so the constructor runs before the Gson and
    // Application values are set.
    UserModel instance = new UserModel(repositoryManagerProvider.get());
    UserModelMembersInjector.injectGson(instance, gsonProvider.get());
    UserModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; it keeps no cache.
   */
  public static UserModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
