/*
 * Declares the activity-scoped graph that fills CancelOrderActivity from CancelOrderModule plus
 * the shared AppComponent. Its builder must receive the CancelReasonView and the AppComponent
 * before build is called.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.CancelOrderActivity;

import com.cyvitec.cloud_shop.di.module.CancelOrderModule;
import app.contract.CancelReasonView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CancelOrderModule.class, dependencies = AppComponent.class)
public interface CancelOrderComponent {
    void inject(CancelOrderActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view as an instance lets the module's bindings request CancelReasonView
         * directly without a provider method.
         */
        @BindsInstance
        Builder view(CancelReasonView view);

        Builder appComponent(AppComponent appComponent);

        CancelOrderComponent build();
    }
}
