package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.SearchPageActivity;

import app.contract.SearchView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Wires SearchPageActivity: the view is bound from the builder, the rest comes from the AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SearchPageComponent2 {
    void inject(SearchPageActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SearchView view);

        Builder appComponent(AppComponent appComponent);

        SearchPageComponent2 build();
    }
}
