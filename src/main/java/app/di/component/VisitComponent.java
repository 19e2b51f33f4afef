/*
 * Declares the activity-scoped component contract for VisitActivity over VisitModule and
 * AppComponent. DaggerVisitComponent implements it; its builder takes an EmptyView2 through view()
 * and needs the AppComponent before build().
 */
package app.di.component;

import com.cyvitec.cloud_shop.di.module.VisitModule;
import app.contract.EmptyView2;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.VisitActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = VisitModule.class,dependencies = AppComponent.class)
public interface VisitComponent {

  void inject(VisitActivity activity);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder view(EmptyView2 contract);
    Builder appComponent(AppComponent appComponent);
    VisitComponent build();
  }

}
