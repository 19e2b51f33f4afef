/*
 * Declares an activity-scoped Dagger component that injects a DeregisterActivity using
 * DeregisterModule and AppComponent. The builder binds a MessageView2 instance through view(), and
 * both the view and the AppComponent must be supplied before build().
 */
package app.di.component;

import com.cyvitec.cloud_shop.di.module.DeregisterModule;
import app.contract.MessageView2;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.DeregisterActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DeregisterModule.class,dependencies = AppComponent.class)
public interface DeregisterComponent2 {

    void inject(DeregisterActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MessageView2 contract);
        Builder appComponent(AppComponent appComponent);
        DeregisterComponent2 build();
    }

}
