package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.PoiSearchActivity;

import app.contract.CityView;
import com.cyvitec.cloud_shop.di.module.PoiSearchModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings are shared only within one built instance. PoiSearchComponentImpl caches model
 * and presenter per instance.
 */
@ActivityScope
@Component(modules = PoiSearchModule.class, dependencies = AppComponent.class)
public interface PoiSearchComponent {
    void inject(PoiSearchActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds this CityView object directly. build() throws IllegalStateException if this or
         * setAppComponent is skipped.
         */
        @BindsInstance
        PoiSearchComponent.Builder view(CityView view);

        Builder appComponent(AppComponent appComponent);

        PoiSearchComponent build();
    }
}
