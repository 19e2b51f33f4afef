// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: sets the injected presenter of
// a BaseActivity (called by the app's Dagger components).
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
