package app.mvp.inject;

import com.jess.arms.mvp.IPresenter;
import com.cyvitec.cloud_shop.mvp.ui.fragment.BaseStateFragment;

import d.b_2;

/**
 * Fills the presenter field of a BaseStateFragment directly, without reflection.
 */
public final class BaseStateFragmentInjector<P extends IPresenter> implements b_2<BaseStateFragment<P>> {

    /**
     * The instance must be non-null; the presenter is stored as given.
     */
    public static <P extends IPresenter> void injectPresenter(BaseStateFragment<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
