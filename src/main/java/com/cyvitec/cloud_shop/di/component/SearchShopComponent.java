package com.cyvitec.cloud_shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.contract.SearchShopViewContract;
import com.cyvitec.cloud_shop.mvp.ui.activity.SearchShopActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Wires SearchShopActivity: the view is bound from the builder, the rest comes from the AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SearchShopComponent {
    void inject(SearchShopActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SearchShopViewContract view);

        Builder appComponent(AppComponent appComponent);

        SearchShopComponent build();
    }
}
