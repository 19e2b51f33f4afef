/*
 * Declares a fragment-scoped injector for the sale-apply fragment, combining its module with
 * AppComponent. The builder binds a SaleItemListView instance for injection and also takes the
 * required AppComponent.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SaleApplyFragment;

import app.contract.SaleItemListView;
import com.cyvitec.cloud_shop.di.module.SaleApplyModule;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SaleApplyModule.class, dependencies = AppComponent.class)
public interface SaleApplyComponent {
    void inject(SaleApplyFragment fragment);

    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder view(SaleItemListView view);
        Builder appComponent(AppComponent appComponent);
        SaleApplyComponent build();
    }

}
