/*
 * Declares a fragment-scoped Dagger component that injects OrderDEvaluateFragment, using services
 * from AppComponent together with the bindings of OrderDEvaluateModule.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.di.module.OrderDEvaluateModule;
import com.cyvitec.cloud_shop.mvp.ui.fragment.OrderDEvaluateFragment;

import app.contract.OrderActionView;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = OrderDEvaluateModule.class)
public interface OrderDEvaluateComponent {
    void inject(OrderDEvaluateFragment fragment);

    @Component.Builder
    interface  Builder{
        Builder appComponent(AppComponent appComponent);

        /**
         * The OrderActionView passed here joins the graph unchanged, where bindings can request it
         * by its type.
         */
        @BindsInstance
        Builder view(OrderActionView view);

        OrderDEvaluateComponent build();

    }
}
