/*
 * Dagger members injector that supplies a BaseStateFragment with its presenter. injectMembers
 * takes a presenter from the provider on each call and writes it to the fragment's presenter field
 * through the static injectPresenter.
 */
package app.mvp.inject;

import com.jess.arms.mvp.IPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.BaseStateFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseStateFragmentInjector<P extends IPresenter> implements MembersInjector<BaseStateFragment<P>> {
    private final Provider<P> presenterProvider;

    public BaseStateFragmentInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BaseStateFragment<P> instance) {
        injectPresenter(instance, presenterProvider.get());
    }


    /**
     * Kept static so a presenter can be assigned without an injector instance. It writes the field
     * directly and replaces any presenter already set.
     */
    public static <P extends IPresenter> void injectPresenter(BaseStateFragment<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
