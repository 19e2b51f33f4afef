package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SaleAllFragment;

import app.contract.SaleItemView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Wires SaleAllFragment: the view is bound from the builder, the rest comes from the AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface SaleAllComponent {
    void inject(SaleAllFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SaleItemView view);

        Builder appComponent(AppComponent appComponent);

        SaleAllComponent build();
    }
}
