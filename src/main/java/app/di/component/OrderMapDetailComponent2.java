/*
 * Declares an activity-scoped Dagger component that injects an OrderMapDetailActivity from
 * OrderMapDetailModule plus AppComponent bindings. Its builder binds an OrderDetailView2 instance
 * through view() and also needs the AppComponent, and build() then produces the component.
 */
package app.di.component;

import com.cyvitec.cloud_shop.di.module.OrderMapDetailModule;
import app.contract.OrderDetailView2;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.OrderMapDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = OrderMapDetailModule.class,dependencies = AppComponent.class)
public interface OrderMapDetailComponent2 {

    void inject(OrderMapDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(OrderDetailView2 contract);
        Builder appComponent(AppComponent appComponent);
        OrderMapDetailComponent2 build();
    }

}
