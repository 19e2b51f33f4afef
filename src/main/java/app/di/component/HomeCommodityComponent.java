package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.HomeCommodityFragment;

import app.contract.HomeTabView2;
import app.di.module.HomeCommodityModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped: HomeCommodityComponentImpl caches model and presenter per built instance, so
 * each fragment needs its own component.
 */
@FragmentScope
@Component(modules = HomeCommodityModule.class, dependencies = AppComponent.class)
public interface HomeCommodityComponent {
  void inject(HomeCommodityFragment fragment);

  @Component.Builder
  interface Builder {

    /**
     * Callers must use view() and component() here, not setView and setAppComponent as in most
     * builders in this package.
     */
    @BindsInstance
    Builder view(HomeTabView2 view);

    Builder component(AppComponent component);

    HomeCommodityComponent build();
  }
}
