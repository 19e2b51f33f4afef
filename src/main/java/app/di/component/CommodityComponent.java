/*
 * Declares an activity-scoped Dagger component that joins CommodityModule with the bindings
 * AppComponent exposes, and injects CommodityActivity. Its builder takes the CommodityView
 * instance and the AppComponent, and both are required before build().
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;

import app.contract.CommodityView;
import com.cyvitec.cloud_shop.di.module.CommodityModule;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CommodityModule.class, dependencies = AppComponent.class)
public interface CommodityComponent {
    void inject(CommodityActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        CommodityComponent.Builder view(CommodityView view);

        CommodityComponent.Builder appComponent(AppComponent appComponent);

        CommodityComponent build();
    }
}
