/*
 * Declares an activity-scoped Dagger component that combines the AppComponent's provision methods
 * with CreateOrderModule's bindings to inject a CreateOrderActivity.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.CreateOrderActivity;

import app.contract.OrderCreateView;
import com.cyvitec.cloud_shop.di.module.CreateOrderModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CreateOrderModule.class, dependencies = AppComponent.class)
public interface CreateOrderComponent {
    void inject(CreateOrderActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given OrderCreateView into the graph; build() fails if either this setter or
         * appComponent was not called.
         */
        @BindsInstance
        Builder view(OrderCreateView view);

        Builder appComponent(AppComponent appComponent);

        CreateOrderComponent build();
    }
}
