/*
 * Dagger component for SettingAboutActivity, scoped to the activity. It combines bindings from
 * SettingAboutModule with those exposed by AppComponent, and the builder supplies the ReservedView
 * instance.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.SettingAboutActivity;

import com.cyvitec.cloud_shop.di.module.SettingAboutModule;
import app.contract.ReservedView;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Component for SettingAboutActivity. build() throws unless both the view and appComponent setters
 * were called.
 */
@ActivityScope
@Component(modules = SettingAboutModule.class, dependencies = AppComponent.class)
public interface SettingAboutComponent {
    void inject(SettingAboutActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance makes the passed ReservedView itself injectable, so anything in this graph
         * can request it without a module provider method.
         */
        @BindsInstance
        Builder view(ReservedView view);

        Builder appComponent(AppComponent appComponent);

        SettingAboutComponent build();
    }
}
