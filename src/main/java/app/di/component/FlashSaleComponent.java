package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.FlashSaleActivity;

import app.contract.FlashTabView;
import app.di.module.FlashSaleModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings are shared only within one built instance, so each FlashSaleActivity should get
 * its own component.
 */
@ActivityScope
@Component(modules = FlashSaleModule.class, dependencies = AppComponent.class)
public interface FlashSaleComponent {
  void inject(FlashSaleActivity activity);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder view(FlashTabView view);

    Builder component(AppComponent component);

    FlashSaleComponent build();
  }
}
