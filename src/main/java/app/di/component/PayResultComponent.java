/*
 * Declares an activity-scoped Dagger component that joins PayResultModule with AppComponent's
 * objects to fill a PayResultActivity's injectable members.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.PayResultActivity;

import com.cyvitec.cloud_shop.di.module.PayResultModule;
import app.contract.NewOrderView;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 支付结果 Component
 */
@ActivityScope
@Component(modules = PayResultModule.class, dependencies = AppComponent.class)
public interface PayResultComponent {

    void inject(PayResultActivity activity);


    /**
     * 此类用来构建 PayResultComponent 实现类
     */
    @Component.Builder
    interface Builder {

        /**
         * The NewOrderView supplied here is bound into the graph directly. appComponent is
         * required as well, and build() fails without either.
         */
        @BindsInstance
        Builder view(NewOrderView view);

        PayResultComponent build();

        Builder appComponent(AppComponent appComponent);
    }

}
