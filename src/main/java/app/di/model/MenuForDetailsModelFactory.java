/*
 * Supplies MenuForDetailsModel objects. get() constructs the model from the repository manager. It
 * then sets the model's gson and application fields through the static setters of
 * MenuForDetailsModelMembersInjector, so field injection here and through that injector runs
 * through the same two setters.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.cloud_shop.mvp.model.MenuForDetailsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MenuForDetailsModel from its three providers. Every get() call creates a new instance, and
 * nothing is cached.
 */
public final class MenuForDetailsModelFactory implements Factory<MenuForDetailsModel> {
  /**
   * Feeds only the constructor; the other two providers feed the field setters.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MenuForDetailsModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each provider is asked once per call, in the order repository manager, Gson, Application.
   * Every call returns a separate model.
   */
  @Override
  public MenuForDetailsModel get() {
    // The repository manager goes through the constructor; Gson and Application are set afterwards.
    MenuForDetailsModel instance = new MenuForDetailsModel(repositoryManagerProvider.get());
    MenuForDetailsModelMembersInjector.injectGson(instance, gsonProvider.get());
    MenuForDetailsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor; it stores the providers without calling them.
   */
  public static MenuForDetailsModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MenuForDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
