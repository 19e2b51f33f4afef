/*
 * Declares an activity-scoped component for RegimentBuyActivity, drawing on RegimentBuyModule and
 * on the AppComponent it depends on.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.RegimentBuyActivity;

import app.contract.BuyView;
import com.cyvitec.cloud_shop.di.module.RegimentBuyModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Wires RegimentBuyActivity: the view is bound from the builder, the rest comes from the AppComponent.
 */
@ActivityScope
@Component(modules = RegimentBuyModule.class, dependencies = AppComponent.class)
public interface RegimentBuyComponent {
    void inject(RegimentBuyActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * This BuyView becomes a binding that the component's graph can inject.
         */
        @BindsInstance
        Builder view(BuyView view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Requires both setters to have run; otherwise it throws.
         */
        RegimentBuyComponent build();
    }
}
