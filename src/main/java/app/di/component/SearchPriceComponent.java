package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.SearchPriceFragment;

import app.contract.SearchView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Wires SearchPriceFragment: the view is bound from the builder, the rest comes from the AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface SearchPriceComponent {
    void inject(SearchPriceFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SearchView view);

        Builder appComponent(AppComponent appComponent);

        SearchPriceComponent build();
    }
}
