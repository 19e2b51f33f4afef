package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.MyCouponFragment;

import app.contract.MyCouponView;
import com.cyvitec.cloud_shop.di.module.MyCouponModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Wires MyCouponFragment: the view is bound from the builder, the rest comes from the AppComponent.
 */
@FragmentScope
@Component(modules = MyCouponModule.class, dependencies = AppComponent.class)
public interface MyCouponComponent {
    void inject(MyCouponFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MyCouponView view);

        Builder appComponent(AppComponent appComponent);

        MyCouponComponent build();
    }
}
