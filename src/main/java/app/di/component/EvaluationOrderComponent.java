/*
 * Activity-scoped Dagger component that injects EvaluationOrderActivity with bindings from
 * EvaluationOrderModule and AppComponent. The builder binds a NullView instance for the module to
 * use and takes the AppComponent dependency; each must be set before build().
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.EvaluationOrderActivity;

import app.contract.NullView;
import com.cyvitec.cloud_shop.di.module.EvaluationOrderModule;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EvaluationOrderModule.class, dependencies = AppComponent.class)
public interface EvaluationOrderComponent {
    void inject(EvaluationOrderActivity activity);

    @Component.Builder
interface Builder {

    @BindsInstance
    Builder view(NullView view);

    Builder appComponent(AppComponent appComponent);

    EvaluationOrderComponent build();

}
}
