/*
 * Builds the set pay password screen's model and presenter once per component instance and hands
 * that presenter to a SetPayPwdActivity on inject. The Builder collects a non-null CommonView and
 * AppComponent, and the constructor passes them to initialize. inject then reads the presenter
 * provider, and its first read also creates the model.
 */
package app.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.cloud_shop.mvp.model.SetPayPwdModel;
import com.cyvitec.cloud_shop.mvp.presenter.SetPayPwdPresenter;
import com.cyvitec.cloud_shop.mvp.ui.activity.SetPayPwdActivity;

import app.contract.CommonView;
import app.contract.PhoneCodeModel;
import app.di.presenter.SetPayPwdPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the set pay password screen: one model and one presenter per component; everything else
 * comes from the AppComponent on each request.
 */
public final class DaggerSetPayPwdComponent implements SetPayPwdComponent {
  public Provider<PhoneCodeModel> setPayPwdModelProvider;
  public Provider<CommonView> view;
  public Provider<SetPayPwdPresenter> setPayPwdPresenterProvider;

  public DaggerSetPayPwdComponent(AppComponent appComponent, CommonView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static SetPayPwdComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Must run before inject, which reads setPayPwdPresenterProvider. The model provider is assigned
   * first because the presenter factory receives the field's current value and would otherwise
   * hold null.
   */
  public final void initialize(final AppComponent appComponent, final CommonView viewParam) {
    // DoubleCheck builds the model once, on the first get(), and returns it from then on.
    this.setPayPwdModelProvider = DoubleCheck.provider((Provider<PhoneCodeModel>) () -> {
      SetPayPwdModel model = new SetPayPwdModel(appComponent.repositoryManager());
      model.gson = appComponent.gson();
      model.application = appComponent.application();
      return model;
    });
    this.view = InstanceFactory.create(viewParam);
    // The method references query the AppComponent whenever the factory asks for that dependency.
    // DoubleCheck means repeated inject calls on this component receive the same presenter, and so
    // the same model.
    this.setPayPwdPresenterProvider = DoubleCheck.provider(SetPayPwdPresenterFactory.create(
        setPayPwdModelProvider, view, appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager));
  }

  @Override
  public void inject(SetPayPwdActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, setPayPwdPresenterProvider.get());
  }

  public static final class Builder implements SetPayPwdComponent.Builder {
    public CommonView view;

    public AppComponent appComponent;

    @Override
    public Builder view(CommonView viewParam) {
      // A null argument throws NullPointerException at once, so build only has to detect setters
      // that were never called.
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public SetPayPwdComponent build() {
      // If view or appComponent was never set, build throws IllegalStateException naming the
      // missing type.
      Preconditions.checkBuilderRequirement(view, CommonView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSetPayPwdComponent(appComponent, view);
    }
  }
}
