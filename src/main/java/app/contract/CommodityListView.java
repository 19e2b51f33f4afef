/*
 * View contract receiving the CommodityListModel result types, plus calls that show and dismiss a
 * loading dialog.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;

import java.util.List;

public interface CommodityListView extends IView {

    void displayLoadingDialog();

    void dismissLoadingDialog();

    void showCommodityDetail(Commodity commodity);

    /**
     * Receives a PageInfoObj whose item is a whole List of CategoryCommodity.
     */
    void showCommodityPage(PageInfoObj<List<CategoryCommodity>> pageInfo);

}
