/*
 * View callbacks for a page that shows a SaleItemBean list or an error message.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.SaleItemBean;

import java.util.List;

public interface SaleItemPageView extends IView {

    void showError(String message);

    void showSaleItems(List<SaleItemBean> items);
}
