// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: the model contract.
package com.jess.arms.mvp;

public interface IModel {
    /** Called by the presenter when it is destroyed; drop references here. */
    void onDestroy();
}
