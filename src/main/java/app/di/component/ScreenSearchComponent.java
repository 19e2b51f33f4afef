/*
 * Declares the activity-scoped Dagger component for ScreenSearchActivity, combining
 * ScreenSearchModule with AppComponent's bindings; its builder requires a HotShopView and an
 * AppComponent.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.ScreenSearchActivity;

import app.contract.HotShopView;
import com.cyvitec.cloud_shop.di.module.ScreenSearchModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * 搜索页面component
 */

@ActivityScope
@Component(modules = ScreenSearchModule.class,dependencies = AppComponent.class)
public interface ScreenSearchComponent {
    @Component.Builder
    interface Builder{
        /**
         * Binds the given object so it can be injected as HotShopView.
         */
        @BindsInstance
        Builder view(HotShopView hotShopView);

        Builder appComponent(AppComponent appComponent);

        ScreenSearchComponent build();
    }

    void inject(ScreenSearchActivity activity);
}
