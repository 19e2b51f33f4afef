/*
 * Declares the activity-scoped injector for AddAddressActivity. The builder takes an
 * OrderRefreshView and the AppComponent, and build returns the component. Inject then fills the
 * activity from AddAddressModule bindings plus those the AppComponent exposes.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.AddAddressActivity;

import com.cyvitec.cloud_shop.di.module.AddAddressModule;
import app.contract.OrderRefreshView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = { AddAddressModule.class }
)
public interface AddAddressComponent {

    void inject(AddAddressActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(OrderRefreshView view);

        Builder appComponent(AppComponent appComponent);

        AddAddressComponent build();
    }

}
