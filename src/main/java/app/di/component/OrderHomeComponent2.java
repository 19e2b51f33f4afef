/*
 * Declares an activity-scoped Dagger component that injects an OrderHomeActivity from
 * OrderHomeModule and AppComponent bindings. The builder binds a CartView instance through view()
 * and also needs the AppComponent before build() returns a component.
 */
package app.di.component;

import com.cyvitec.cloud_shop.di.module.OrderHomeModule;
import app.contract.CartView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderHomeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = OrderHomeModule.class,dependencies = AppComponent.class)
public interface OrderHomeComponent2 {

    void inject(OrderHomeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CartView contract);
        Builder appComponent(AppComponent appComponent);
        OrderHomeComponent2 build();
    }

}
