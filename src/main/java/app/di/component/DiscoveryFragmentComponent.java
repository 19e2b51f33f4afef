/*
 * Declares a fragment-scoped Dagger component that joins DiscoveryFragmentModule with
 * AppComponent's exposed objects to fill the injectable members of a DiscoveryFragment.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.DiscoveryFragment;

import com.cyvitec.cloud_shop.di.module.DiscoveryFragmentModule;
import app.contract.DiscoveryCategoryView;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 今日发现（分类）-  Component
 */
@FragmentScope
@Component(modules = DiscoveryFragmentModule.class, dependencies = AppComponent.class)
public interface DiscoveryFragmentComponent {

    void inject(DiscoveryFragment activity);


    /**
     * 此类用来构建DiscoveryFragmentComponent实现类
     */
    @Component.Builder
    interface Builder {

        /**
         * Puts the given DiscoveryCategoryView into the graph as an instance binding. build()
         * requires it and an AppComponent, and throws IllegalStateException if either is absent.
         */
        @BindsInstance
        Builder view(DiscoveryCategoryView view);

        DiscoveryFragmentComponent build();

        Builder appComponent(AppComponent appComponent);
    }

}
