/*
 * Declares the activity-scoped graph that populates OrderDetailActivity using OrderDetailModule
 * and the shared AppComponent. Its builder requires the OrderDetailView and the AppComponent
 * before build.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderDetailActivity;

import com.cyvitec.cloud_shop.di.module.OrderDetailModule;
import app.contract.OrderDetailView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = OrderDetailModule.class, dependencies = AppComponent.class)
public interface OrderDetailComponent {
    void inject(OrderDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view as an instance makes OrderDetailView directly injectable into the
         * module's bindings.
         */
        @BindsInstance
        Builder view(OrderDetailView view);

        Builder appComponent(AppComponent appComponent);

        OrderDetailComponent build();
    }
}
