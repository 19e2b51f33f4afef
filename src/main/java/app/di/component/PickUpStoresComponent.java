package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.PickUpStoresActivity;

import app.contract.PickUpShopView;
import com.cyvitec.cloud_shop.di.module.PickUpStoresModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings are shared only within one built instance, so each PickUpStoresActivity should
 * get its own component.
 */
@ActivityScope
@Component(modules = PickUpStoresModule.class, dependencies = AppComponent.class)
public interface PickUpStoresComponent {
    void inject(PickUpStoresActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the view object itself. build() throws IllegalStateException if this or
         * setAppComponent is skipped.
         */
        @BindsInstance
        PickUpStoresComponent.Builder view(PickUpShopView view);

        PickUpStoresComponent.Builder appComponent(AppComponent appComponent);

        PickUpStoresComponent build();
    }
}
