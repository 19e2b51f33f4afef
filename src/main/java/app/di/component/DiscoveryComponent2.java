/*
 * Declares one activity-scoped Dagger component that serves two screens,
 * DiscoveryCollectorActivity and DiscoverySearchActivity. Each screen has its own inject method,
 * and both draw on DiscoveryModule plus AppComponent.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.DiscoveryCollectorActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.DiscoverySearchActivity;

import com.cyvitec.cloud_shop.di.module.DiscoveryModule;
import app.contract.DiscoveryView;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 今日发现-收藏/搜索 Component
 */
@ActivityScope
@Component(modules = DiscoveryModule.class, dependencies = AppComponent.class)
public interface DiscoveryComponent2 {

    void injectCollector(DiscoveryCollectorActivity activity);

    void injectSearch(DiscoverySearchActivity activity);


    /**
     * 此类用来构建DiscoveryComponent2实现类
     */
    @Component.Builder
    interface Builder {

        /**
         * Any binding in this graph that needs a DiscoveryView receives the one passed here,
         * whichever of the two activities the component is built for. build() fails if it is
         * missing.
         */
        @BindsInstance
        Builder view(DiscoveryView view);

        DiscoveryComponent2 build();

        Builder appComponent(AppComponent appComponent);
    }

}
