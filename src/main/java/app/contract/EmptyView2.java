/*
 * Empty MVPArms view contract, adding nothing beyond what IView declares.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface EmptyView2 extends IView {
}
