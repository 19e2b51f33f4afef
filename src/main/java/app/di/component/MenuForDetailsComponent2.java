package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.MenuForDetailsActivity;

import app.contract.CookbookView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Wires MenuForDetailsActivity: the view is bound from the builder, the rest comes from the AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface MenuForDetailsComponent2 {
    void inject(MenuForDetailsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CookbookView view);

        Builder appComponent(AppComponent appComponent);

        MenuForDetailsComponent2 build();
    }
}
