/*
 * Marker view contract that adds nothing to what IView declares.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface RefundListView extends IView {
}
