/*
 * Declares an activity-scoped component that combines AppComponent with AddressSearchModule to
 * inject an AddressSearchActivity; its builder needs an EmptyView and the AppComponent before
 * build().
 */
package app.di.component;

import com.cyvitec.cloud_shop.di.module.AddressSearchModule;
import app.contract.EmptyView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.AddressSearchActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddressSearchModule.class, dependencies = AppComponent.class)
public interface AddressSearchComponent {
    void inject(AddressSearchActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given EmptyView as an instance that this component's bindings can use.
         */
        @BindsInstance
        Builder view(EmptyView view);

        Builder appComponent(AppComponent appComponent);

        AddressSearchComponent build();
    }
}
