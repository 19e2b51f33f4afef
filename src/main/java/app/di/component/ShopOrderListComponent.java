/*
 * Declares the activity-scoped component that DaggerShopOrderListComponent implements, which
 * injects ShopOrderListActivity from AppComponent and ShopOrderListModule.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.di.module.ShopOrderListModule;
import com.cyvitec.cloud_shop.mvp.ui.activity.ShopOrderListActivity;

import app.contract.PayResultView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ShopOrderListModule.class)
public interface ShopOrderListComponent {

    void inject(ShopOrderListActivity shopOrderListActivity);

    @Component.Builder
    interface Builder{

        Builder appComponent(AppComponent appComponent);

        /**
         * The PayResultView bound here becomes viewParam in DaggerShopOrderListComponent, whose
         * build() rejects it if it was never set.
         */
        @BindsInstance
        Builder view(PayResultView view);

        ShopOrderListComponent build();

    }
}
