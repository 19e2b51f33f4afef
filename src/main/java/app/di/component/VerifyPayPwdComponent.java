/*
 * Declares the activity-scoped graph that injects VerifyPayPwdActivity through VerifyPayPwdModule
 * and the shared AppComponent. Its builder needs a VerifyView and the AppComponent before build.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.VerifyPayPwdActivity;

import com.cyvitec.cloud_shop.di.module.VerifyPayPwdModule;
import app.contract.VerifyView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = VerifyPayPwdModule.class, dependencies = AppComponent.class)
public interface VerifyPayPwdComponent {
    void inject(VerifyPayPwdActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Bound as an instance, the VerifyView can be requested directly by the module's bindings.
         */
        @BindsInstance
        Builder view(VerifyView view);

        Builder appComponent(AppComponent appComponent);

        VerifyPayPwdComponent build();
    }
}
