/*
 * Model contract for an order list with per-order delete and cancel calls; both take the order id
 * as a String and answer with NullBean.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderAllEntry;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderCancelModel extends IModel {
    Observable<OrderAllEntry> loadOrderList(Map map, boolean isLazy);

    Observable<NullBean> deleteOrder(String orderId, boolean isLazy);
    Observable<NullBean> cancelOrder(String orderId, boolean isLazy);
}
