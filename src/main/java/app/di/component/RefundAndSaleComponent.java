/*
 * Declares an activity-scoped Dagger component for RefundAndSaleActivity, drawing on
 * RefundAndSaleModule's bindings and the AppComponent's provision methods;
 * RefundAndSaleComponentImpl implements this interface.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.RefundAndSaleActivity;

import app.contract.ProfileView;
import com.cyvitec.cloud_shop.di.module.RefundAndSaleModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RefundAndSaleModule.class, dependencies = AppComponent.class)
public interface RefundAndSaleComponent {
    void inject(RefundAndSaleActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the ProfileView as a bound instance; build() needs both setters called first.
         */
        @BindsInstance
        Builder view(ProfileView view);
        Builder appComponent(AppComponent appComponent);
        RefundAndSaleComponent build();
    }
}
