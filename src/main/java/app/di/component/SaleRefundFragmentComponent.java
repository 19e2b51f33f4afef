/*
 * Declares a fragment-scoped component that injects a SaleRefundFragment, using SaleRefundModule
 * bindings plus those the AppComponent exposes.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SaleRefundFragment;

import app.contract.SaleItemPanelView;
import com.cyvitec.cloud_shop.di.module.SaleRefundModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Wires SaleRefundFragment: the view is bound from the builder, the rest comes from the AppComponent.
 */
@FragmentScope
@Component(modules = SaleRefundModule.class, dependencies = AppComponent.class)
public interface SaleRefundFragmentComponent {
    void inject(SaleRefundFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The SaleItemPanelView given here is bound as an instance the graph can inject.
         */
        @BindsInstance
        Builder view(SaleItemPanelView view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws unless both setters have been called.
         */
        SaleRefundFragmentComponent build();
    }
}
