/*
 * Model contract for an order list with cancel only; both signatures also appear unchanged in
 * OrderCancelModel.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderAllEntry;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderListModel extends IModel {
    Observable<OrderAllEntry> loadOrderList(Map map, boolean isLazy);

    Observable<NullBean> cancelOrder(String orderId, boolean isLazy);
}
