/*
 * Declares a fragment-scoped component for the order payment fragment, built from an AppComponent
 * and a PayView bound as an instance alongside OrderDPayFragmentModule.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.OrderDPayFragment;

import app.contract.PayView;
import com.cyvitec.cloud_shop.di.module.OrderDPayFragmentModule;
import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = OrderDPayFragmentModule.class, dependencies = AppComponent.class)
public interface OrderDPayFragmentComponent {
    /**
     * Fills the fragment's injectable members; needs a component built with both inputs.
     */
    void inject(OrderDPayFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        OrderDPayFragmentComponent.Builder view(PayView view);

        OrderDPayFragmentComponent.Builder appComponent(AppComponent appComponent);

        OrderDPayFragmentComponent build();
    }
}
