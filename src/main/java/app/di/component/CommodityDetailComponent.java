/*
 * Activity-scoped Dagger component for CommodityDetailActivity that layers CommodityDetailModule
 * on top of what AppComponent exposes. The builder binds a CommodityListView instance into the
 * graph so module providers can request it; the view and the AppComponent are both required.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityDetailActivity;

import app.contract.CommodityListView;
import com.cyvitec.cloud_shop.di.module.CommodityDetailModule;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CommodityDetailModule.class, dependencies = AppComponent.class)
public interface CommodityDetailComponent {
    void inject(CommodityDetailActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        CommodityDetailComponent.Builder view(CommodityListView view);

        Builder appComponent(AppComponent appComponent);

        CommodityDetailComponent build();
    }
}
