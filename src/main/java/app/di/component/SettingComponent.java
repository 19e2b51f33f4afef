/*
 * Declares an activity-scoped component that injects SettingActivity, drawing on SettingModule and
 * on services exposed by AppComponent.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.SettingActivity;

import app.contract.UpdateView;
import com.cyvitec.cloud_shop.di.module.SettingModule;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity settingActivity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this UpdateView instance directly into the graph; build requires it and the
         * AppComponent to be set.
         */
        @BindsInstance
        Builder view(UpdateView view);
        Builder appComponent(AppComponent appComponent);

        SettingComponent build();
    }
}
