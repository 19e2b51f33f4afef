/*
 * Marker model contract that declares no members beyond IModel.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

public interface EmptyModel extends IModel {
}
