/*
 * Declares an activity-scoped component for the buy-shop detail screen that combines app-wide
 * objects from AppComponent with bindings from BuyShopDetailModule. Its Builder needs a
 * CreateOrderView and an AppComponent before build.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.BuyShopDetailActivity;

import app.contract.CreateOrderView;
import com.cyvitec.cloud_shop.di.module.BuyShopDetailModule;
import dagger.BindsInstance;
import dagger.Component;

// 用 @BindsInstance 注解将view实例化并且绑定.
@ActivityScope
@Component(modules = BuyShopDetailModule.class, dependencies = AppComponent.class)
public interface BuyShopDetailActivityComponent {
    /**
     * Fills the activity's injectable members from this graph once the Builder has produced a
     * component.
     */
    void inject(BuyShopDetailActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        BuyShopDetailActivityComponent.Builder view(CreateOrderView view);

        BuyShopDetailActivityComponent.Builder appComponent(AppComponent appComponent);

        BuyShopDetailActivityComponent build();
    }
}
