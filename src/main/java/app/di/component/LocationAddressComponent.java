/*
 * Declares an activity-scoped component that fills a LocationAddressActivity, using
 * LocationAddressModule bindings alongside those the AppComponent exposes.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.LocationAddressActivity;

import app.contract.AddressView;
import com.cyvitec.cloud_shop.di.module.LocationAddressModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Wires LocationAddressActivity: the view is bound from the builder, the rest comes from the AppComponent.
 */
@ActivityScope
@Component(modules = LocationAddressModule.class, dependencies = AppComponent.class)
public interface LocationAddressComponent {
    void inject(LocationAddressActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The AddressView passed here is bound directly into the graph for injection.
         */
        @BindsInstance
        Builder view(AddressView view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if either setter was never called.
         */
        LocationAddressComponent build();
    }
}
