/*
 * Declares an activity-scoped Dagger component that injects a CustomerActivity using
 * CustomerModule's bindings plus the provision methods exposed by AppComponent.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.CustomerActivity;

import app.contract.CustomerView;
import com.cyvitec.cloud_shop.di.module.CustomerModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CustomerModule.class, dependencies = AppComponent.class)
public interface CustomerComponent {
    void inject(CustomerActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the CustomerView instance so module bindings can ask for it; both builder setters
         * must be called before build().
         */
        @BindsInstance
        Builder view(CustomerView view);

        Builder appComponent(AppComponent appComponent);

        CustomerComponent build();
    }
}
