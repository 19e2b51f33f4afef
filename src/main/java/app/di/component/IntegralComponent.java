package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.IntegralActivity;

import app.contract.UserView2;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Wires IntegralActivity: the view is bound from the builder, the rest comes from the AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface IntegralComponent {
    void inject(IntegralActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UserView2 view);

        Builder appComponent(AppComponent appComponent);

        IntegralComponent build();
    }
}
