/*
 * Fragment-scoped Dagger component that injects FlashListFragment using FlashListModule and the
 * AppComponent dependency. Its builder binds a FlashView instance into the graph, and scoped
 * objects live as long as one built component.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.FlashListFragment;

import app.contract.FlashView;
import com.cyvitec.cloud_shop.di.module.FlashListModule;
import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = FlashListModule.class, dependencies = AppComponent.class)
public interface FlashListComponent {
  void inject(FlashListFragment fragment);

  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder view(FlashView view);

    Builder appComponent(AppComponent appComponent);

    FlashListComponent build();
  }
}
