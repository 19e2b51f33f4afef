// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: the presenter contract.
package com.jess.arms.mvp;

public interface IPresenter {
    /** Called by the view (BaseActivity, BaseFragment) when it is destroyed. */
    void onDestroy();
}
