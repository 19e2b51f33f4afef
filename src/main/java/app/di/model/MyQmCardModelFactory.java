package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.MyQmCardModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MyQmCardModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class MyQmCardModelFactory implements Factory<MyQmCardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyQmCardModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyQmCardModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    MyQmCardModel instance = new MyQmCardModel(repositoryManagerProvider.get());
    MyQmCardModelMembersInjector.injectGson(instance, gsonProvider.get());
    MyQmCardModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MyQmCardModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyQmCardModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
