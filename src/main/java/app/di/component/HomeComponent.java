/*
 * Declares a fragment-scoped component with HomeModule's bindings that can fill either a
 * HomeFragment or an IndependentHomeActivity.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.HomeFragment;
import com.cyvitec.cloud_shop.mvp.ui.activity.IndependentHomeActivity;

import app.contract.HomeView2;
import com.cyvitec.cloud_shop.di.module.HomeModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Wires HomeFragment, IndependentHomeActivity: the view is bound from the builder, the rest comes from the AppComponent.
 */
@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    void inject(IndependentHomeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HomeView2 view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails if view or appComponent has not been set.
         */
        HomeComponent build();
    }
}
