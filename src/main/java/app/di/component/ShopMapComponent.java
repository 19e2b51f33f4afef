/*
 * Declares an activity-scoped Dagger component that injects ShopMapActivity from AppComponent
 * provisions and ShopMapModule bindings.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.di.module.ShopMapModule;
import com.cyvitec.cloud_shop.mvp.ui.activity.ShopMapActivity;

import app.contract.ShopView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ShopMapModule.class)
public interface ShopMapComponent {

    void inject(ShopMapActivity shopMapActivity);

    @Component.Builder
    interface Builder{

        Builder appComponent(AppComponent appComponent);

        /**
         * The ShopView passed here is bound directly as an instance, so it can be requested by
         * type without a module method.
         */
        @BindsInstance
        Builder view(ShopView view);

        ShopMapComponent build();
    }
}
