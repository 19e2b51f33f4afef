/*
 * Declares a fragment-scoped component that joins AppComponent with OrderAllModule to inject an
 * OrderAllFragment; both builder inputs must be set before build().
 */
package app.di.component;

import com.cyvitec.cloud_shop.di.module.OrderAllModule;
import app.contract.OrderView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.OrderAllFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = OrderAllModule.class, dependencies = AppComponent.class)
public interface OrderAllComponent {
    void inject(OrderAllFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The OrderView passed here becomes a binding that other providers in this component can
         * request.
         */
        @BindsInstance
        Builder view(OrderView view);

        Builder appComponent(AppComponent appComponent);

        OrderAllComponent build();
    }

}
