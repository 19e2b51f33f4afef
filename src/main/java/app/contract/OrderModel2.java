/*
 * Model contract for ordering: cancel, create and list orders, and fetch payment methods.
 * cancelOrder and loadOrderList share their signatures with OrderListModel; createOrder takes a
 * raw Map, and loadPayMethods takes only the isLazy flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.PayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OrderModel2 extends IModel {
    Observable<NullBean> cancelOrder(String orderId, boolean isLazy);

    Observable<NewOrderBean> createOrder(Map map, boolean isLazy);

    Observable<OrderAllEntry> loadOrderList(Map map, boolean isLazy);

    Observable<List<PayBean>> loadPayMethods(boolean isLazy);
}
