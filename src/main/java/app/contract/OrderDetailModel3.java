/*
 * Model contract that loads an order detail by orderSn and cancels an order by id, each taking a
 * boolean.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;

import io.reactivex.Observable;

public interface OrderDetailModel3 extends IModel {
    Observable<OrderDetailBean> loadOrderDetail(String orderSn,boolean refresh);

    Observable<NullBean> cancelOrder(String orderId,boolean cancel);

}
