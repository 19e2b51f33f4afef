/*
 * Declares an activity-scoped component that injects MyQmCardActivity, combining bindings from
 * MyQmCardModule with those exposed by AppComponent.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.MyQmCardActivity;

import app.contract.QmCardAccountView;
import com.cyvitec.cloud_shop.di.module.MyQmCardModule;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope// 自定义作用域注解
@Component(modules = MyQmCardModule.class, dependencies = AppComponent.class)
public interface MyQmCardComponent {
    void inject(MyQmCardActivity activity);
    @Component.Builder
    interface Builder {
        /**
         * Binds the given view instance into the graph; both it and appComponent must be set
         * before build.
         */
        @BindsInstance
        MyQmCardComponent.Builder view(QmCardAccountView view);
        MyQmCardComponent.Builder appComponent(AppComponent appComponent);
        MyQmCardComponent build();
    }
}
