/*
 * Dagger component for SettlementActivity at activity scope, combining AppComponent bindings with
 * SettlementModule; the builder requires a view and the AppComponent before build.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.SettlementActivity;

import com.cyvitec.cloud_shop.di.module.SettlementModule;
import app.contract.ShopListView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SettlementModule.class, dependencies = AppComponent.class)
public interface SettlementComponent {
    void inject(SettlementActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance puts this view into the graph as ShopListView.
         */
        @BindsInstance
        Builder view(ShopListView settlementView);

        Builder appComponent(AppComponent appComponent);

        SettlementComponent build();
    }
}
