package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.UserModel;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a UserModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class UserModelFactory implements b_2<UserModel> {
  public final a_2<IRepositoryManager> repositoryManagerProvider;

  public final a_2<Gson> gsonProvider;

  public final a_2<Application> applicationProvider;

  public UserModelFactory(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserModel get() {
    // The repository manager goes through the constructor. Gson and Application are set
    // afterwards, so the constructor cannot rely on them.
    UserModel instance = new UserModel(repositoryManagerProvider.get());
    UserModelMembersInjector.injectGson(instance, gsonProvider.get());
    UserModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static UserModelFactory create(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new UserModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
