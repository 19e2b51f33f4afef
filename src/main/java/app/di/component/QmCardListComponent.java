/*
 * Declares an activity-scoped Dagger component that injects a QmCardListActivity from
 * QmCardListModule's bindings and the AppComponent's provision methods.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.QmCardListActivity;

import app.contract.BlankView;
import com.cyvitec.cloud_shop.di.module.QmCardListModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = QmCardListModule.class, dependencies = AppComponent.class)
public interface QmCardListComponent {
    void inject(QmCardListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The BlankView passed here becomes a binding in this component's graph; build() requires
         * both it and the AppComponent.
         */
        @BindsInstance
        Builder view(BlankView view);

        Builder appComponent(AppComponent appComponent);

        QmCardListComponent build();
    }
}
