/*
 * Creates the about screen's model and presenter once per component and injects that presenter
 * into a SettingAboutActivity. A Builder gathers the ReservedView and AppComponent, and the
 * constructor passes them to initialize. The first inject builds the model from the AppComponent's
 * repository manager, Gson and application, then wraps it in a presenter that also takes the error
 * handler, image loader and app manager.
 */
package app.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.cloud_shop.mvp.model.SettingAboutModel;
import com.cyvitec.cloud_shop.mvp.presenter.SettingAboutPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.SettingAboutActivity;

import app.contract.ReservedView;
import app.contract.ReservedModel;
import app.di.presenter.SettingAboutPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the about screen: one model and one presenter per component; everything else
 * comes from the AppComponent on each request.
 */
public final class DaggerSettingAboutComponent implements SettingAboutComponent {
  public Provider<ReservedModel> settingAboutModelProvider;
  public Provider<ReservedView> view;
  public Provider<SettingAboutPresenter> settingAboutPresenterProvider;

  public DaggerSettingAboutComponent(AppComponent appComponent, ReservedView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static SettingAboutComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns settingAboutModelProvider before building the presenter factory, which is handed that
   * field's value at this point; reversing the two steps would give the factory null.
   */
  public final void initialize(final AppComponent appComponent, final ReservedView viewParam) {
    // DoubleCheck builds the model once, on the first get(), and returns it from then on.
    this.settingAboutModelProvider = DoubleCheck.provider((Provider<ReservedModel>) () -> {
      SettingAboutModel model = new SettingAboutModel(appComponent.repositoryManager());
      model.gson = appComponent.gson();
      model.application = appComponent.application();
      return model;
    });
    this.view = InstanceFactory.create(viewParam);
    // Both layers cache, so every inject on this component delivers one shared presenter holding
    // one shared model.
    this.settingAboutPresenterProvider = DoubleCheck.provider(SettingAboutPresenterFactory.create(
        settingAboutModelProvider, view, appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager));
  }

  @Override
  public void inject(SettingAboutActivity activity) {
    // Calling get here is what first creates the model and presenter; neither instance exists
    // before the first inject.
    BaseActivity_MembersInjector.injectMPresenter(activity, settingAboutPresenterProvider.get());
  }

  public static final class Builder implements SettingAboutComponent.Builder {
    public ReservedView view;

    public AppComponent appComponent;

    @Override
    public Builder view(ReservedView viewParam) {
      // Rejects null immediately, so build only has to check that each setter ran.
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public SettingAboutComponent build() {
      // Either missing argument makes build throw IllegalStateException before any component
      // exists.
      Preconditions.checkBuilderRequirement(view, ReservedView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSettingAboutComponent(appComponent, view);
    }
  }
}
