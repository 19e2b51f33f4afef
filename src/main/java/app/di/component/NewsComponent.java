/*
 * Declares the activity-scoped injector for NewsActivity. Its builder requires a NewsOrderView,
 * bound as an instance, and the AppComponent, whose exposed bindings join those of NewsModule when
 * inject runs.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.NewsActivity;

import com.cyvitec.cloud_shop.di.module.NewsModule;
import app.contract.NewsOrderView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = { NewsModule.class }
)
public interface NewsComponent {

    void inject(NewsActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(NewsOrderView view);

        Builder appComponent(AppComponent appComponent);

        NewsComponent build();
    }

}
