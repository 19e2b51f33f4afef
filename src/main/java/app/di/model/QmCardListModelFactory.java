package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.QmCardListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a QmCardListModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class QmCardListModelFactory implements Factory<QmCardListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public QmCardListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QmCardListModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    QmCardListModel instance = new QmCardListModel(repositoryManagerProvider.get());
    QmCardListModelMembersInjector.injectGson(instance, gsonProvider.get());
    QmCardListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static QmCardListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new QmCardListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
