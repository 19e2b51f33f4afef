/*
 * Declares an activity-scoped Dagger component that joins PayBillsModule with AppComponent's
 * objects to fill a PayBillsActivity's injectable members.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.PayBillsActivity;

import com.cyvitec.cloud_shop.di.module.PayBillsModule;
import app.contract.QmCardBillsView;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 帐单 Component
 */
@ActivityScope
@Component(modules = PayBillsModule.class, dependencies = AppComponent.class)
public interface PayBillsComponent2 {

    void inject(PayBillsActivity activity);


    /**
     * 此类用来构建 PayBillsComponent2 实现类
     */
    @Component.Builder
    interface Builder {

        /**
         * The QmCardBillsView passed here becomes an instance binding. build() throws
         * IllegalStateException if it or appComponent was never set.
         */
        @BindsInstance
        Builder view(QmCardBillsView view);

        PayBillsComponent2 build();

        Builder appComponent(AppComponent appComponent);
    }

}
