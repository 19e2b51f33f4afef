package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.SetPayPwdActivity;

import app.contract.CommonView;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Component for SetPayPwdActivity. build() throws unless both the view and appComponent setters
 * were called.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SetPayPwdComponent {
    void inject(SetPayPwdActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CommonView view);

        Builder appComponent(AppComponent appComponent);

        SetPayPwdComponent build();
    }
}
