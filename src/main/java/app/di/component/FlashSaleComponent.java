package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.FlashSaleActivity;

import app.contract.FlashTabView;
import com.cyvitec.cloud_shop.di.module.FlashSaleModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 编译时注解提供的接口（编译后会根据接口生成对应的 Dagger 类）
 * <p>
 * 将 {@link AppComponent} 中的 Component 指向 {@link FlashSaleActivity}
 * <p>
 * {@code @ActivityScope} 让此 Component 在 Activity 这一层级生效
 * <p>
 * ================================================
 * Scoped bindings are shared only within one built instance, so each FlashSaleActivity should get
 * its own component.
 */
@ActivityScope
@Component(modules = FlashSaleModule.class, dependencies = AppComponent.class)
public interface FlashSaleComponent {
    /**
     * Fills the activity's injectable members from FlashSaleModule and the AppComponent, using the
     * view instance supplied to the builder.
     */
    void inject(FlashSaleActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as itself, so module bindings can depend on FlashTabView, and null is
         * rejected.
         */
        @BindsInstance
        Builder view(FlashTabView view);

        /**
         * Required. build() fails when this was not set.
         */
        Builder appComponent(AppComponent appComponent);

        FlashSaleComponent build();
    }
}
