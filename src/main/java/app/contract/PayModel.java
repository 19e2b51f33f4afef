/*
 * Model contract behind the payment screen. It loads all orders from a parameter map, cancels an
 * order by id, loads the PayBean list and requests a new order. Each call returns an Observable
 * and takes an isShowLoading flag.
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

public interface PayModel extends IModel {
    Observable<OrderAllEntry> getOrderAll(Map params, boolean isShowLoading);

    Observable<NullBean> cancelOrder(String orderId, boolean isShowLoading);

    Observable<List<PayBean>> getPayList(boolean isShowLoading);

    Observable<NewOrderBean> getNewOrder(Map param, boolean isShowLoading);
}
