/*
 * Declares a fragment-scoped Dagger component that joins CategoryListModule with the objects
 * AppComponent exposes, and fills the injectable members of a CategoryListFragment.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.CategoryListFragment;

import com.cyvitec.cloud_shop.di.module.CategoryListModule;
import app.contract.CategoryView2;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 二级分类列表 Component（根据Fragment的生命周期）
 */
@FragmentScope
@Component(modules = CategoryListModule.class, dependencies = AppComponent.class)
public interface CategoryListComponent {

    void inject(CategoryListFragment fragment);


    /**
     * 此类用来构建CategoryListComponent实现类
     */
    @Component.Builder
    interface Builder {

        /**
         * The CategoryView2 passed here becomes an instance binding that module bindings can ask
         * for. Dagger's build() throws IllegalStateException unless both this and appComponent
         * were set first.
         */
        @BindsInstance
        Builder categoryListFragment(CategoryView2 view);

        CategoryListComponent build();

        Builder appComponent(AppComponent appComponent);
    }

}
