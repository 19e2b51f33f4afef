/*
 * Empty MVPArms model contract, adding nothing beyond what IModel declares.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

public interface BlankModel extends IModel {
}
