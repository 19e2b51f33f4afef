/*
 * Dagger component for NewCategoryFragment at fragment scope, taking app-wide bindings from
 * AppComponent plus NewCategoryModule; the builder needs both a view and the AppComponent before
 * build.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.NewCategoryFragment;

import com.cyvitec.cloud_shop.di.module.NewCategoryModule;
import app.contract.HomeCategoryView;
import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = NewCategoryModule.class, dependencies = AppComponent.class)
public interface NewCategoryComponent {
    void inject(NewCategoryFragment fragment);


    @Component.Builder
    interface Builder {
        /**
         * BindsInstance places this view into the graph as HomeCategoryView.
         */
        @BindsInstance
        Builder view(HomeCategoryView newCategoryView);

        Builder appComponent(AppComponent appComponent);

        NewCategoryComponent build();
    }
}
