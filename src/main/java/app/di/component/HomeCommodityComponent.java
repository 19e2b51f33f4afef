package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.HomeCommodityFragment;

import app.contract.HomeTabView2;
import com.cyvitec.cloud_shop.di.module.HomeCommodityModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped: HomeCommodityComponentImpl caches model and presenter per built instance, so
 * each fragment needs its own component.
 */
@FragmentScope
@Component(modules = HomeCommodityModule.class, dependencies = AppComponent.class)
public interface HomeCommodityComponent {
    /**
     * Injects into the fragment using HomeCommodityModule bindings, the AppComponent and the bound
     * HomeTabView2. The component is fragment-scoped.
     */
    void inject(HomeCommodityFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given HomeTabView2 into the graph, and null is rejected.
         * Callers use view() and appComponent() here.
         */
        @BindsInstance
        Builder view(HomeTabView2 view);

        /**
         * Required dependency. build() fails without it.
         */
        Builder appComponent(AppComponent appComponent);

        HomeCommodityComponent build();
    }
}
