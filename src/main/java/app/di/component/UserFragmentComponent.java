/*
 * Declares a fragment-scoped component for the user fragment that joins AppComponent's objects,
 * UserFragmentModule's bindings and a UserInfoView supplied to the Builder.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.UserFragment;

import app.contract.UserInfoView;
import com.cyvitec.cloud_shop.di.module.UserFragmentModule;
import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = UserFragmentModule.class, dependencies = AppComponent.class)
public interface UserFragmentComponent {
    /**
     * Fills the fragment's injectable members from this component's graph.
     */
    void inject(UserFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        UserFragmentComponent.Builder view(UserInfoView view);

        UserFragmentComponent.Builder appComponent(AppComponent appComponent);

        UserFragmentComponent build();
    }
}
