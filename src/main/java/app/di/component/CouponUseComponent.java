/*
 * Dagger component scoped to one activity that injects CouponUseActivity from CouponUseModule plus
 * AppComponent's exports. A CategoryView is bound through the builder as an instance,
 * appComponent() supplies the parent graph, and build() needs both.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.CouponUseActivity;

import app.contract.CategoryView;
import com.cyvitec.cloud_shop.di.module.CouponUseModule;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CouponUseModule.class, dependencies = AppComponent.class)
public interface CouponUseComponent {
    void inject(CouponUseActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        CouponUseComponent.Builder view(CategoryView view);

        CouponUseComponent.Builder appComponent(AppComponent appComponent);

        CouponUseComponent build();

    }
}
