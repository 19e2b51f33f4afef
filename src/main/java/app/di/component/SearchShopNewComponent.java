package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.SearchShopNewActivity;

import app.contract.HotShopView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Wires SearchShopNewActivity: the view is bound from the builder, the rest comes from the AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SearchShopNewComponent {
    void inject(SearchShopNewActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HotShopView view);

        Builder appComponent(AppComponent appComponent);

        SearchShopNewComponent build();
    }
}
