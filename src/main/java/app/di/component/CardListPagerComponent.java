/*
 * Declares a fragment-scoped Dagger component that combines CardListPagerModule with what
 * AppComponent exposes to inject a CardListPagerFragment. Its builder binds the QmCardListView
 * instance through contract(), not view(), and also needs the AppComponent before build().
 */
package app.di.component;

import com.cyvitec.cloud_shop.di.module.CardListPagerModule;
import app.contract.QmCardListView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.cloud_shop.mvp.ui.fragment.CardListPagerFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CardListPagerModule.class,dependencies = AppComponent.class)
public interface CardListPagerComponent {

    void inject(CardListPagerFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder contract(QmCardListView view);
        Builder appComponent(AppComponent appComponent);
        CardListPagerComponent build();
    }


}
