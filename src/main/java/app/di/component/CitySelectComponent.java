/*
 * Declares an activity-scoped Dagger component that pairs CitySelectModule with AppComponent's
 * exposed objects to populate a CitySelectActivity's injectable members.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.CitySelectActivity;

import com.cyvitec.cloud_shop.di.module.CitySelectModule;
import app.contract.CityView2;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 城市列表 Component
 */
@ActivityScope
@Component(modules = CitySelectModule.class, dependencies = AppComponent.class)
public interface CitySelectComponent {

    void inject(CitySelectActivity activity);


    /**
     * 此类用来构建CitySelectComponent实现类
     */
    @Component.Builder
    interface Builder {

        /**
         * The CityView2 given here enters the graph itself, while appComponent is a component
         * dependency. Both must be supplied before build().
         */
        @BindsInstance
        Builder view(CityView2 view);

        CitySelectComponent build();

        Builder appComponent(AppComponent appComponent);
    }

}
