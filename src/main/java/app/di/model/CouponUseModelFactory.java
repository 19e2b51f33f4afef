package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.CouponUseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CouponUseModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class CouponUseModelFactory implements Factory<CouponUseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CouponUseModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CouponUseModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    CouponUseModel instance = new CouponUseModel(repositoryManagerProvider.get());
    CouponUseModelMembersInjector.injectGson(instance, gsonProvider.get());
    CouponUseModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static CouponUseModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CouponUseModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
