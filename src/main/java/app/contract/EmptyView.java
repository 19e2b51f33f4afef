/*
 * Marker view contract that declares no members beyond IView.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface EmptyView extends IView {
}
