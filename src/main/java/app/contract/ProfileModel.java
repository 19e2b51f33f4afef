/*
 * Marker model contract with no methods of its own beyond IModel.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

public interface ProfileModel extends IModel {
}
