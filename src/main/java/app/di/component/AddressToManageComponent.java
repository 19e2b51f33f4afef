/*
 * Declares a Dagger component, scoped to one activity, that injects AddressToManageActivity using
 * the provisions of AppComponent and the bindings of AddressToManageModule.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.di.module.AddressToManageModule;
import com.cyvitec.cloud_shop.mvp.ui.activity.AddressToManageActivity;

import app.contract.AddressToView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = AddressToManageModule.class)
public interface AddressToManageComponent {

    void inject(AddressToManageActivity addressToManageActivity);

    @Component.Builder
    interface Builder{
        Builder appComponent(AppComponent appComponent);

        @BindsInstance
        Builder view(AddressToView view);

        AddressToManageComponent build();
    }
}
