/*
 * Empty MVPArms view contract, adding nothing beyond what IView declares.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface BlankView extends IView {
}
