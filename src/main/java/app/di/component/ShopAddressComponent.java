/*
 * Declares the activity-scoped injector for ShopAddressActivity, taking a RefundListView bound as
 * an instance and the AppComponent through its builder. Inject then draws on ShopAddressModule and
 * the AppComponent's exposed bindings.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.ShopAddressActivity;

import com.cyvitec.cloud_shop.di.module.ShopAddressModule;
import app.contract.RefundListView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = { ShopAddressModule.class }
)
public interface ShopAddressComponent {

    void inject(ShopAddressActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(RefundListView view);

        Builder appComponent(AppComponent appComponent);

        ShopAddressComponent build();
    }

}
