/*
 * Declares a fragment-scoped Dagger component that injects OrderDAcceptFragment, combining the
 * provisions of AppComponent with the bindings of OrderDAcceptModule.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.di.module.OrderDAcceptModule;
import com.cyvitec.cloud_shop.mvp.ui.fragment.OrderDAcceptFragment;

import app.contract.OrderListView;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = OrderDAcceptModule.class)
public interface OrderDAcceptComponent {

    void inject(OrderDAcceptFragment fragment);

    @Component.Builder
    interface Builder{
        Builder appComponent(AppComponent appComponent);

        /**
         * The caller's OrderListView is bound as an instance, so module providers and injected
         * members can receive it by type.
         */
        @BindsInstance
        Builder view(OrderListView view);

        OrderDAcceptComponent build();
    }
}
