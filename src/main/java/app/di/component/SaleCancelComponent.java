/*
 * Declares the fragment-scoped sale-cancel injector that DaggerSaleCancelComponent implements. Its
 * builder binds a SaleItemPageView and takes an AppComponent, and build fails if either is
 * missing.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SaleCancelFragment;

import app.contract.SaleItemPageView;
import com.cyvitec.cloud_shop.di.module.SaleCancelModule;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SaleCancelModule.class, dependencies = AppComponent.class)
public interface SaleCancelComponent {
    void inject(SaleCancelFragment fragment);

    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder view(SaleItemPageView view);

        Builder appComponent(AppComponent appComponent);

        SaleCancelComponent build();
    }

}
