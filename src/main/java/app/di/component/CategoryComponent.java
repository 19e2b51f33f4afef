/*
 * Declares a fragment-scoped Dagger component that injects a CategoryFragment from CategoryModule
 * and AppComponent bindings. The builder binds a HomeView instance through view() and needs the
 * AppComponent before build() is called.
 */
package app.di.component;

import com.cyvitec.cloud_shop.di.module.CategoryModule;
import app.contract.HomeView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.CategoryFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CategoryModule.class,dependencies = AppComponent.class)
public interface CategoryComponent {

    void inject(CategoryFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HomeView contract);
        Builder appComponent(AppComponent appComponent);
        CategoryComponent build();
    }
}
