/*
 * Declares an activity-scoped component that injects a RefundApplyActivity, combining
 * RefundApplyModule's bindings with what the AppComponent provides.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.RefundApplyActivity;

import app.contract.RefundView;
import com.cyvitec.cloud_shop.di.module.RefundApplyModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Wires RefundApplyActivity: the view is bound from the builder, the rest comes from the AppComponent.
 */
@ActivityScope
@Component(modules = RefundApplyModule.class, dependencies = AppComponent.class)
public interface RefundApplyComponent {
    void inject(RefundApplyActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this RefundView instance so anything in the graph may request it.
         */
        @BindsInstance
        Builder view(RefundView view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails unless both view and appComponent were set first.
         */
        RefundApplyComponent build();
    }
}
