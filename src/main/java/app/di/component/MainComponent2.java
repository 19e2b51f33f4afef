package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;

import app.contract.VersionView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Wires MainActivity: the view is bound from the builder, the rest comes from the AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface MainComponent2 {
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(VersionView view);

        Builder appComponent(AppComponent appComponent);

        MainComponent2 build();
    }
}
