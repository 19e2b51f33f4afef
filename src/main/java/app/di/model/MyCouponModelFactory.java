package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.MyCouponModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MyCouponModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class MyCouponModelFactory implements Factory<MyCouponModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyCouponModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyCouponModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    MyCouponModel instance = new MyCouponModel(repositoryManagerProvider.get());
    MyCouponModelMembersInjector.injectGson(instance, gsonProvider.get());
    MyCouponModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MyCouponModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyCouponModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
