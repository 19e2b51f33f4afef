/*
 * Declares how CustomerDetailActivity is injected. CustomerDetailModule and the AppComponent
 * supply the bindings, and @ActivityScope lets bindings with that scope live once per component
 * instance.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.CustomerDetailActivity;

import app.contract.CustomerDetailView;
import com.cyvitec.cloud_shop.di.module.CustomerDetailModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Wires CustomerDetailActivity: the view is bound from the builder, the rest comes from the AppComponent.
 */
@ActivityScope
@Component(modules = CustomerDetailModule.class, dependencies = AppComponent.class)
public interface CustomerDetailComponent {
    void inject(CustomerDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CustomerDetailView view);

        Builder appComponent(AppComponent appComponent);

        CustomerDetailComponent build();
    }
}
