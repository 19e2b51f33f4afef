/*
 * View callbacks that display a SaleItemBean list or report an error message.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.SaleItemBean;

import java.util.List;

public interface SaleItemView extends IView {

    void showError(String message);

    void showSaleItems(List<SaleItemBean> items);
}
