package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.InitActivity;

import app.contract.CouponView;
import com.cyvitec.cloud_shop.di.module.InitModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Wires InitActivity: the view is bound from the builder, the rest comes from the AppComponent.
 */
@ActivityScope
@Component(modules = InitModule.class, dependencies = AppComponent.class)
public interface InitComponent {
    void inject(InitActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CouponView view);

        Builder appComponent(AppComponent appComponent);

        InitComponent build();
    }
}
