/*
 * Declares an activity-scoped Dagger component that injects a VipCardActivity from VipCardModule
 * plus AppComponent. The builder binds a FilterParamsView instance with view() and must also
 * receive the AppComponent before build() creates the component.
 */
package app.di.component;

import com.cyvitec.cloud_shop.di.module.VipCardModule;
import app.contract.FilterParamsView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.VipCardActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = VipCardModule.class,dependencies = AppComponent.class)
public interface VipCardComponent2 {

    void inject(VipCardActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FilterParamsView view);
        Builder appComponent(AppComponent appComponent);
        VipCardComponent2 build();
    }

}
