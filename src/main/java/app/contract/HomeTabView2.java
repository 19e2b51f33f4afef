/*
 * View contract for home tabs: a PageInfo of HomeTabItem, or a separate call for the empty state.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;

public interface HomeTabView2 extends IView {
    void showHomeTabs(PageInfo<HomeTabItem> page);
    void showEmptyState();
}
