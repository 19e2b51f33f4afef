/*
 * Builds the SearchShopActivity graph by hand. The builder checks that both the view and the
 * AppComponent were given, then initialize sets up two providers. The model provider makes a
 * SearchShopModel from the app's repository manager and fills its Gson and Application fields. The
 * presenter provider takes that model and the view and fills the error handler, application and
 * app manager. inject hands that presenter to the activity.
 */
package com.cyvitec.cloud_shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.cyvitec.cloud_shop.mvp.contract.SearchShopViewContract;
import com.cyvitec.cloud_shop.mvp.model.SearchShopModel;
import com.cyvitec.cloud_shop.mvp.presenter.SearchShopPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.SearchShopActivity;

import app.ui.injection.CyvitecBaseActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the shape of the Dagger-generated implementation of SearchShopComponent, for
 * SearchShopActivity. The model and presenter are cached per component instance; the AppComponent
 * supplies the rest.
 */
public final class DaggerSearchShopComponent implements SearchShopComponent {
  private Provider<SearchShopModel> searchShopModelProvider;

  private Provider<SearchShopPresenter> searchShopPresenterProvider;

  private DaggerSearchShopComponent(AppComponent appComponent, SearchShopViewContract viewParam) {
    initialize(appComponent, viewParam);
  }

  public static SearchShopComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponent, final SearchShopViewContract viewParam) {
    // DoubleCheck builds the object on the first get and returns the same instance on every later
    // get. So within one component the presenter and the model are each made once.
    this.searchShopModelProvider = DoubleCheck.provider((Provider<SearchShopModel>) () -> {
      SearchShopModel model = new SearchShopModel(appComponent.repositoryManager());
      model.gson = appComponent.gson();
      model.application = appComponent.application();
      return model;
    });
    this.searchShopPresenterProvider = DoubleCheck.provider((Provider<SearchShopPresenter>) () -> {
      // The model is fetched inside the presenter's provider, so it is built only when the
      // presenter is first needed.
      SearchShopPresenter presenter = new SearchShopPresenter(searchShopModelProvider.get(), viewParam);
      presenter.errorHandler = appComponent.rxErrorHandler();
      presenter.application = appComponent.application();
      presenter.appManager = appComponent.appManager();
      return presenter;
    });
  }

  @Override
  public void inject(SearchShopActivity instance) {
    CyvitecBaseActivityMembersInjector.injectPresenter(instance, searchShopPresenterProvider.get());
  }

  private static final class Builder implements SearchShopComponent.Builder {
    private SearchShopViewContract view;

    private AppComponent appComponent;

    @Override
    public Builder view(SearchShopViewContract view) {
      // checkNotNull throws at once on a null argument, and build() throws if either setter was
      // never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SearchShopComponent build() {
      Preconditions.checkBuilderRequirement(view, SearchShopViewContract.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchShopComponent(appComponent, view);
    }
  }
}
