package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SearchAllFragment;

import app.contract.SearchView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Wires SearchAllFragment: the view is bound from the builder, the rest comes from the AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface SearchAllComponent {
    void inject(SearchAllFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder fragment(SearchView view);

        Builder appComponent(AppComponent appComponent);

        SearchAllComponent build();
    }
}
