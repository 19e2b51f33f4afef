/*
 * Declares a fragment-scoped component joining AppComponent and ShopCartModule to inject a
 * ShopCartFragment; the builder requires a CartView2 and the AppComponent.
 */
package app.di.component;

import com.cyvitec.cloud_shop.di.module.ShopCartModule;
import app.contract.CartView2;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.ShopCartFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ShopCartModule.class, dependencies = AppComponent.class)
public interface ShopCartComponent {
    void inject(ShopCartFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed CartView2 as an instance, making it injectable within this component's
         * graph.
         */
        @BindsInstance
        Builder shopCartView(CartView2 view);

        Builder appComponent(AppComponent appComponent);

        ShopCartComponent build();
    }
}
