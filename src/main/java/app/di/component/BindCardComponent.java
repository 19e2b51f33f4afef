/*
 * Declares an activity-scoped Dagger component that injects BindCardActivity, taking shared
 * services from AppComponent and screen bindings from BindCardModule.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.di.module.BindCardModule;
import com.cyvitec.cloud_shop.mvp.ui.activity.BindCardActivity;

import app.contract.QmCardView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = BindCardModule.class)
public interface BindCardComponent {

    void inject(BindCardActivity bindCardActivity);

    @Component.Builder
    interface Builder{

        Builder appComponent(AppComponent appComponent);

        /**
         * The QmCardView passed here is bound as-is, and build() is meant to be called only after
         * both setters.
         */
        @BindsInstance
        Builder view(QmCardView view);

        BindCardComponent build();


    }

}
