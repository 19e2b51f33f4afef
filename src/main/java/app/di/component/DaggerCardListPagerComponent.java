/*
 * Wires one CardListPagerFragment to a CardListPagerPresenter. The Builder receives the
 * QmCardListView through contract() and the AppComponent through appComponent(), rejecting null in
 * both. build() confirms both were set, and the constructor links the providers once in
 * initialize. The model and presenter come into being on the first presenter get() during inject.
 * The same presenter is then reused by any fragment this component instance injects.
 */
package app.di.component;

import android.app.Application;

import com.cyvitec.cloud_shop.mvp.model.CardListPagerModel;
import com.cyvitec.cloud_shop.mvp.presenter.CardListPagerPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.CardListPagerFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import app.contract.QmCardListView;
import app.di.model.CardListPagerModelFactory;
import app.di.presenter.CardListPagerPresenterFactory;
import app.di.component.AppComponentProviders.RepositoryManagerProvider;
import app.di.component.AppComponentProviders.GsonProvider;
import app.di.component.AppComponentProviders.ApplicationProvider;
import app.di.component.AppComponentProviders.RxErrorHandlerProvider;
import app.di.component.AppComponentProviders.ImageLoaderProvider;
import app.di.component.AppComponentProviders.AppManagerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape of the Dagger-generated implementation of CardListPagerComponent, for CardListPagerFragment. The
 * model and presenter are cached per component instance; the AppComponent supplies the rest.
 */
public final class DaggerCardListPagerComponent implements CardListPagerComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<CardListPagerModel> cardListPagerModelProvider;

  private Provider<QmCardListView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CardListPagerPresenter> cardListPagerPresenterProvider;

  private DaggerCardListPagerComponent(AppComponent appComponent, QmCardListView viewParam) {
    initialize(appComponent, viewParam);
  }

  /**
   * Gives a fresh Builder; contract() and appComponent() must both be called before build().
   */
  public static CardListPagerComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields as they stand when it is created, so every provider is
   * assigned before the factory that reads it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final QmCardListView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck creates the model once, on first get(), and hands back that instance afterwards.
    this.cardListPagerModelProvider =
        DoubleCheck.provider(
            CardListPagerModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view passed to contract() is returned unchanged on each get().
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Casting to raw Provider removes the model's type argument so the factory accepts it,
    // whatever model type its parameter declares. This cast is why unchecked and rawtypes warnings
    // are suppressed.
    this.cardListPagerPresenterProvider =
        DoubleCheck.provider(
            CardListPagerPresenterFactory.create(
                (Provider) cardListPagerModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(CardListPagerFragment instance) {
    injectCardListPagerFragment(instance);
  }

  /**
   * On the first injection this get() builds the model and presenter; after that it returns the
   * cached presenter. injectMPresenter receives the fragment and the presenter.
   */
  private CardListPagerFragment injectCardListPagerFragment(CardListPagerFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, cardListPagerPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements CardListPagerComponent.Builder {
    private QmCardListView view;

    private AppComponent appComponent;

    @Override
    public Builder contract(QmCardListView view) {
      // This is where the view is supplied; a null view throws NullPointerException right away.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CardListPagerComponent build() {
      // Without a prior contract() or appComponent() call, build() throws IllegalStateException
      // naming the missing type.
      Preconditions.checkBuilderRequirement(view, QmCardListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCardListPagerComponent(appComponent, view);
    }
  }
}
