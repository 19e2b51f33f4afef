package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.LoginActivity;

import app.contract.UserView;
import com.cyvitec.cloud_shop.di.module.InitModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * 登录页面
 */

@ActivityScope
@Component(modules = InitModule.class,dependencies = AppComponent.class)
public interface LoginComponent {
    /**
     * build() needs both setters. view binds the given object so it can be injected as
     * UserView.
     */
    @Component.Builder
    interface Builder{

        @BindsInstance
        Builder view(UserView loginContract);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }

    /**
     * Uses this component's graph to fill the activity's injected members.
     */
    void inject (LoginActivity activity);
}
