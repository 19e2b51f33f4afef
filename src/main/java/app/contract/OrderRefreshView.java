/*
 * View contract with a single onRefresh callback that passes no data.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface OrderRefreshView extends IView {
    void onRefresh();
}
